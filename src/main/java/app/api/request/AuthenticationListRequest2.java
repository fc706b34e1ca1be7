/*
 * Fieldless request whose getApi returns the same path string as AuthenticationTypeListRequest.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationListRequest2 implements IRequestApi {

    @Override
    public String getApi() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
