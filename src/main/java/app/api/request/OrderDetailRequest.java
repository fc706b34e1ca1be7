/*
 * Request for new/professionalservices/appGetOrderDetail with one string orderId, null until
 * setOrderId is called; the setter returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OrderDetailRequest implements IRequestApi {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public OrderDetailRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/appGetOrderDetail";
    }
}
