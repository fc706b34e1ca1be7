/*
 * Sends the id of a product discount to the home discount-detail path; the id is set by a chained
 * setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 商品打折详情
 */
public final class HomeDiscountInfoRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public HomeDiscountInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/discount/homeDiscountInfor";
    }
}
