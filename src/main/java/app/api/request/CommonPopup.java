/*
 * Parameterless request for the common popup; only the endpoint path is supplied.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CommonPopup implements IRequestApi {
    @Override
    public String getApi() {
        return "new/commonPopup/getCommonPopup";
    }
}
