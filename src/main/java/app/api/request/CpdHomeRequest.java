package app.api.request;

import e.m.c.i.c_2;

/**
 * cpd首页
 */
public final class CpdHomeRequest implements c_2 {
    /**
     * No fields, so the returned path is fixed for all instances.
     */
    @Override
    public String c() {
        return "new/authentication/cpd/cpdHome";
    }
}
