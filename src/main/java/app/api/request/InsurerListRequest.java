package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields; c() returns a fixed path string.
 */
public final class InsurerListRequest implements c_2 {

    @Override
    public String c() {
        return "new/honor/insurerListNoLogin";
    }
}
