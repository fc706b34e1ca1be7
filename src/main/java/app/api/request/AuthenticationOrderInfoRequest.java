package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No parameters are carried, and getApi() returns a constant path.
 */
public final class AuthenticationOrderInfoRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/authentication/order/getInfor";
    }
}
