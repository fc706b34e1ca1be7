/*
 * Sends a refund call to new/app/shopOrder/refundOrder with the order id and a refundReason
 * string. Both remain null until set, and both setters return this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RefundOrderRequest implements IRequestApi{

    private String id;
    private String refundReason;

    public String getId() {
        return id;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public RefundOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    public RefundOrderRequest setRefundReason(String refundReason) {
        this.refundReason = refundReason;
        return this;
    }

    @Override
    public String getApi() {
        return "new/app/shopOrder/refundOrder";
    }
}
