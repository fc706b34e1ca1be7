package app.api.request;

import e.m.c.i.c_2;

/**
 * This class has no fields, so every instance is interchangeable.
 */
public final class MemberCancelRequest implements c_2 {
    @Override
    public String c() {
        return "member/memberCancel";
    }
}
