package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so only its fixed path distinguishes it.
 */
public final class AuthenticationHomeRequest implements c_2{

    @Override
    public String c() {
        return "my/authentication/getAuthenticationHome";
    }
}
