package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no data, so every instance returns the same path from c().
 */
public final class HomeActivityRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/study/homeActivity";
    }
}
