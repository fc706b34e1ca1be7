package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no parameters, so c() alone defines this request.
 */
public final class MyIdentityListRequest implements c_2 {

    @Override
    public String c() {
        return "my/identity/findMyIdentityList";
    }
}
