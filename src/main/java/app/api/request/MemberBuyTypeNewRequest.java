package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 获取会员页面信息
 */
public final class MemberBuyTypeNewRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "new/memberCenter/memberBuyTypeNew";
    }
}
