package app.api.request;

import e.m.c.i.c_2;

/**
 * Type filter with paging. The int page fields start at 0, and the setters store any value given.
 */
public final class OrderListByTypeRequest implements c_2 {

    private int pageNo;
    private int pageSize;
    private String type;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public OrderListByTypeRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OrderListByTypeRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public OrderListByTypeRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "my/order/myOrderListByType";
    }
}
