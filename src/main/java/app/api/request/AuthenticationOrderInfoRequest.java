package app.api.request;

import e.m.c.i.c_2;

/**
 * No parameters are carried, and c() returns a constant path.
 */
public final class AuthenticationOrderInfoRequest implements c_2 {
    @Override
    public String c() {
        return "new/authentication/order/getInfor";
    }
}
