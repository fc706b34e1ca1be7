package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields; getApi() returns a fixed path string.
 */
public final class InsurerListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/honor/insurerListNoLogin";
    }
}
