package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so only its constant path sets it apart.
 */
public final class WelfareListRequest implements c_2 {

    @Override
    public String c() {
        return "new/home/welfare/homeWelfareList";
    }
}
