package app.api.request;

import e.m.c.i.c_2;

/**
 * Paging-only request. Both ints stay 0 if the setters are never called, and no range check is
 * made.
 */
public final class RecommendOnlineRequest implements c_2 {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecommendOnlineRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public RecommendOnlineRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String c() {
        return "new/authentication/cpd/findRecommendOnlineList";
    }
}
