package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields, and getApi() always returns the same fixed path.
 */
public final class BasisCategoryRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "school/basic/basisCategory";
    }
}
