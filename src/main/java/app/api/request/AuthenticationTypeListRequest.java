package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields; its path equals that of AuthenticationListRequest2.
 */
public final class AuthenticationTypeListRequest implements c_2 {

    @Override
    public String c() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
