package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 会员签到信息
 */
public final class MemberSignInRequest implements c_2 {

    /**
     * Fixed relative path; this request carries no fields of its own.
     */
    @Override
    public String c() {
        return "member/signIn/MemberSignInInfor";
    }
}
