package app.api.request;

import e.m.c.i.c_2;

/**
 * No parameters, so every instance yields the same path from c().
 */
public final class PushNumRequest implements c_2 {
    @Override
    public String c() {
        return "my/push/findAllPushNum";
    }
}
