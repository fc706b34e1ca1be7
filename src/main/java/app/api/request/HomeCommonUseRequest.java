package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields, and getApi() always returns the same fixed path.
 */
public final class HomeCommonUseRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/module/findHomeCommonUseAndAllList";
    }
}
