package app.api.request;

import e.m.c.i.c_2;

public final class RefundOrderRequest implements c_2{

    /**
     * refundReason is stored verbatim, so empty or very long text passes through unchanged.
     */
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
    public String c() {
        return "new/app/shopOrder/refundOrder";
    }
}
