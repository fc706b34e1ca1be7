package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields, so getApi() returns one constant path for every instance.
 */
public final class HomeDynamicContentRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/home/dynamicContent/homeDynamicContentList";
    }
}
