/*
 * Fieldless request; getApi supplies new/home/discount/homeDiscountList and no parameters are
 * carried.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class DiscountListRequest implements IRequestApi{

    @Override
    public String getApi() {
        return "new/home/discount/homeDiscountList";
    }
}
