package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no fields, so the path returned by getApi() is constant.
 */
public final class HomeInfoListRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/study/homeInfoList";
    }
}
