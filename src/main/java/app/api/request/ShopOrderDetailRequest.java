package app.api.request;

import e.m.c.i.c_2;

public final class ShopOrderDetailRequest implements c_2 {
    /**
     * id stays null until set, and no validation happens here.
     */
    private String id;

    public String getId() {
        return id;
    }

    public ShopOrderDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/app/shopOrder/getOrder";
    }
}
