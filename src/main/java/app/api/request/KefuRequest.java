package app.api.request;

import e.m.c.i.c_2;

/**
 * 客服
 */
public final class KefuRequest implements c_2 {
    /**
     * No fields, so the request consists only of the path from c().
     */
    @Override
    public String c() {
        return "new/sys/appFindKefu";
    }
}
