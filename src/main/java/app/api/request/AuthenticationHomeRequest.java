/*
 * Fieldless request for my/authentication/getAuthenticationHome; getApi is its whole behaviour.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationHomeRequest implements IRequestApi{

    @Override
    public String getApi() {
        return "my/authentication/getAuthenticationHome";
    }
}
