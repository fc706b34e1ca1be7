package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no parameters, so the path from getApi() never changes.
 */
public final class HomeLiveListRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/study/homeLiveList";
    }
}
