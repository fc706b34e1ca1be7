/*
 * Request for the product order-details path carrying one id string. setId returns this for
 * chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

//产品订单详情
public final class OrderDetailsRequest implements IRequestApi {
    private String id;

    public String getId() {
        return id;
    }

    public OrderDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/order/getOrderDetailsNew";
    }
}
