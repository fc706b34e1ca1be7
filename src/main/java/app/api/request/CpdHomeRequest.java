/*
 * Parameterless request: every instance returns the same path from getApi().
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * cpd首页
 */
public final class CpdHomeRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "new/authentication/cpd/cpdHome";
    }
}
