package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 客服
 */
public final class KefuRequest implements IRequestApi {
    /**
     * No fields, so the request consists only of the path from getApi().
     */
    @Override
    public String getApi() {
        return "new/sys/appFindKefu";
    }
}
