package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no data, so every instance returns the same path from getApi().
 */
public final class HomeActivityRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/study/homeActivity";
    }
}
