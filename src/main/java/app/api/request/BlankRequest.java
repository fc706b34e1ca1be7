package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no fields, and its getApi returns an empty path.
 */
public final class BlankRequest implements IRequestApi{
    @Override
    public String getApi() {
        return "";
    }
}
