/*
 * Carries the id of an offline order to the cancel path; the id comes from a chained setter and
 * stays null until it is set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 取消线下订单
 */
public final class CancelOfflineOrderRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public CancelOfflineOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "my/order/cancelOfflineOrder";
    }
}
