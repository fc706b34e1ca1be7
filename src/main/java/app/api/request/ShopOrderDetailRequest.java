/*
 * Request for the shop-order detail path holding one id string. setId stores it unchecked and
 * returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ShopOrderDetailRequest implements IRequestApi {
    private String id;

    public String getId() {
        return id;
    }

    public ShopOrderDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/app/shopOrder/getOrder";
    }
}
