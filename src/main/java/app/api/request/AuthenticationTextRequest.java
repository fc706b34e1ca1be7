package app.api.request;

import e.m.c.i.c_2;

/**
 * The only field is type, a String that stays null until set.
 */
public final class AuthenticationTextRequest implements c_2{

    private String type;

    public String getType() {
        return type;
    }

    public AuthenticationTextRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/getAuthenticationText";
    }
}
