package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so the fixed path below is all it carries.
 */
public final class CountRemindRequest implements c_2 {

    @Override
    public String c() {
        return "new/customer/countRemind";
    }
}
