package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so the request is described entirely by the path below.
 */
public final class GetAddress implements c_2 {


    @Override
    public String c() {
        return "mall/order/getAddress";
    }
}
