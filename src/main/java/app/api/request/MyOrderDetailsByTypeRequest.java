/*
 * Request for the order-details-by-type path holding an id and a type string. Each is stored as
 * given by a setter that returns this, so both can be set in one chained expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MyOrderDetailsByTypeRequest implements IRequestApi {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public MyOrderDetailsByTypeRequest setId(String id) {
        this.id = id;
        return this;
    }

    public MyOrderDetailsByTypeRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/order/myOrderDetailsByType";
    }
}
