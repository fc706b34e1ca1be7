package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 会员购买信息
 */
public final class MemberBuyInfoRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "new/buy/getMemberBuyInfor";
    }
}
