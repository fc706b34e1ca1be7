/*
 * Carries the id of a discount activity to its detail path through a chained setter; if the id is
 * never set, it stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 优惠活动详情
 */
public final class DiscountActivityInfoRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public DiscountActivityInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "member/discountactivity/getDiscountActivityInfor";
    }
}
