package app.api.request;

import e.m.c.i.c_2;

/**
 * Same shape as the other paged lists: one id plus pageNo and pageSize, which default to 0.
 */
public final class TeamPersonIncomeOrderRequest implements c_2 {
    private String id;
    private int pageNo;
    private int pageSize;

    public String getId() {
        return this.id;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * The id is stored unchanged.
     */
    public TeamPersonIncomeOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    public TeamPersonIncomeOrderRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public TeamPersonIncomeOrderRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String c() {
        return "my/income/teamPersonIncomeOrderList";
    }
}
