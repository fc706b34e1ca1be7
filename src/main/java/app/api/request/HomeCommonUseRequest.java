package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, and c() always returns the same fixed path.
 */
public final class HomeCommonUseRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/module/findHomeCommonUseAndAllList";
    }
}
