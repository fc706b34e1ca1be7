package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 商品打折详情
 */
public final class HomeDiscountInfoRequest implements c_2 {

    /**
     * Null until set; setId stores any value, including an empty one.
     */
    private String id;

    public String getId() {
        return id;
    }

    public HomeDiscountInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/home/discount/homeDiscountInfor";
    }
}
