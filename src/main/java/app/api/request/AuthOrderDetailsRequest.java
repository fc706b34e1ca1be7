package app.api.request;

import e.m.c.i.c_2;

public final class AuthOrderDetailsRequest implements c_2 {

    /**
     * id stays null until set. setId returns this for chaining.
     */
    private String id;

    public String getId() {
        return id;
    }

    public AuthOrderDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authentication/order/getOrderDetails";
    }
}
