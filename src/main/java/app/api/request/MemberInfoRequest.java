package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields, so the path from c() is the whole content.
 */
public final class MemberInfoRequest implements c_2 {

    @Override
    public String c() {
        return "my/home/memberInforNew";
    }
}
