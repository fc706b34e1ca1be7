package app.api.request;

import e.m.c.i.c_2;

/**
 * Fieldless request whose c returns a constant path string.
 */
public final class ShareInfoRequest implements c_2 {

    @Override
    public String c() {
        return "member/memberShareInfor/getInfor";
    }
}
