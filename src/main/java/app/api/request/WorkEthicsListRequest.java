package app.api.request;

import e.m.c.i.c_2;

/**
 * The page fields are ints, so unset means 0 rather than absent. Negative values are stored as
 * given.
 */
public final class WorkEthicsListRequest implements c_2 {
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public WorkEthicsListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public WorkEthicsListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/findWorkEthicsList";
    }
}
