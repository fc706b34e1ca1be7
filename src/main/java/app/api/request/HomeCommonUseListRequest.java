package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no fields; getApi() only returns a fixed path.
 */
public final class HomeCommonUseListRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/module/findHomeCommonUseList";
    }
}
