/*
 * Paged request for my/order/myOrderListByType combining pageNo, pageSize and a string type, all
 * set by setters that return this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OrderListByTypeRequest implements IRequestApi {

    /**
     * Page fields are ints that default to 0 and type defaults to null, so each must be set
     * explicitly to hold any other value.
     */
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
    public String getApi() {
        return "my/order/myOrderListByType";
    }
}
