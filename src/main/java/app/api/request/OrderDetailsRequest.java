package app.api.request;

import e.m.c.i.c_2;

//产品订单详情
public final class OrderDetailsRequest implements c_2 {
    /**
     * id stays null until set. setId returns this for chaining.
     */
    private String id;

    public String getId() {
        return id;
    }

    public OrderDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "mall/order/getOrderDetailsNew";
    }
}
