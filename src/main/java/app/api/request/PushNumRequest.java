package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * No parameters, so every instance yields the same path from getApi().
 */
public final class PushNumRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "my/push/findAllPushNum";
    }
}
