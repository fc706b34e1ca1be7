/*
 * Fieldless request naming the getAuthenticationList path, the same one AuthenticationListRequest2
 * returns.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationTypeListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
