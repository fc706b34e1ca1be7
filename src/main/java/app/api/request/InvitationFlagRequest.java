package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 邀请码是否开放接口
 */
public final class InvitationFlagRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "new/forlogin/getInvitationFlag";
    }
}
