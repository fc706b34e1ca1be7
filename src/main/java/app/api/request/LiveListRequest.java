package app.api.request;

import e.m.c.i.c_2;

/**
 * Paging only, with no filters. Both fields are ints and read 0 until their setters run.
 */
public final class LiveListRequest implements c_2 {

    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 当前页码
     */
    private int pageNo;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public LiveListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public LiveListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String c() {
        return "school/live/schoolLiveList";
    }
}
