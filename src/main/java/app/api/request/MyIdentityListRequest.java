package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no parameters, so getApi() alone defines this request.
 */
public final class MyIdentityListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/identity/findMyIdentityList";
    }
}
