package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields, so sending it carries nothing beyond the path below.
 */
public final class ReturnMemberCancel  implements c_2 {
    @Override
    public String c() {
        return "member/returnMemberCancel";
    }
}
