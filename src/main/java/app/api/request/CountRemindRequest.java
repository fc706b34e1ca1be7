/*
 * Fieldless request that only names the new/customer/countRemind path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CountRemindRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/customer/countRemind";
    }
}
