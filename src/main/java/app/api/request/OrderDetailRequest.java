package app.api.request;

import e.m.c.i.c_2;

/**
 * Single order id; it stays null until setOrderId is called.
 */
public final class OrderDetailRequest implements c_2 {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public OrderDetailRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String c() {
        return "new/professionalservices/appGetOrderDetail";
    }
}
