package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no parameters, so the path from c() never changes.
 */
public final class HomeLiveListRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/study/homeLiveList";
    }
}
