package app.api.request;

import e.m.c.i.c_2;

public final class SignUpByFailedRequest implements c_2 {

    /**
     * id stays null until setId is called, and nothing here checks it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public SignUpByFailedRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authentication/order/signUpByFailed";
    }
}
