package app.api.request;

import e.m.c.i.c_2;

/**
 * Holds one id, null until set. The setter returns this for chaining.
 */
public final class AuthenticationInfoRequest implements c_2{

    private String id;

    public String getId() {
        return id;
    }

    public AuthenticationInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/getAuthenticationInfor";
    }
}
