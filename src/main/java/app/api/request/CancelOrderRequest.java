/*
 * Names the order-cancel path and carries one id, set through a setter that returns this request
 * for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CancelOrderRequest implements IRequestApi {
    private String id;

    public String getId() {
        return id;
    }

    public CancelOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/app/shopOrder/cancelOrder";
    }
}
