/*
 * Request for the order-details path holding two optional strings, id and order. Each setter
 * stores its argument without checks and returns this, so both values can be chained onto one new
 * instance.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthOrderDetailsRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public AuthOrderDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/order/getOrderDetails";
    }

    private String order;

    public String getOrder() {
        return order;
    }

    public AuthOrderDetailsRequest setOrder(String order) {
        this.order = order;
        return this;
    }
}
