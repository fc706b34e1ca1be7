package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields; returns the same path as AuthenticationTypeListRequest.
 */
public final class AuthenticationListRequest2 implements c_2 {

    @Override
    public String c() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
