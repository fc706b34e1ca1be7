/*
 * Pages through school/live/schoolLiveList with only a page size and a page number, both ints that
 * are 0 until their setters run. Each setter returns this, so setPageNo(1).setPageSize(10) can
 * follow the constructor.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class LiveListRequest implements IRequestApi {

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
    public String getApi() {
        return "school/live/schoolLiveList";
    }
}
