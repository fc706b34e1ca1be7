package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 优惠活动详情
 */
public final class DiscountActivityInfoRequest implements c_2 {

    /**
     * id starts null; setId returns this so it can be chained after construction.
     */
    private String id;

    public String getId() {
        return id;
    }

    public DiscountActivityInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "member/discountactivity/getDiscountActivityInfor";
    }
}
