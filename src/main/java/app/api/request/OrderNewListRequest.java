/*
 * Requests one page of the order list using only pageNo and pageSize. Both setters return this for
 * chaining, and both are ints, so an unset value reads as 0 rather than null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 订单列表
 */
public final class OrderNewListRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public OrderNewListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OrderNewListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/order/findOrderNewList";
    }
}
