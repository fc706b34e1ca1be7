package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields, so the path string from getApi() is its whole content.
 */
public final class ProductLabelVersionRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/common/getProductLabelByVersion";
    }
}
