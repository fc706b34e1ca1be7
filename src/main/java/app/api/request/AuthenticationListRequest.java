/*
 * Names the fixed path for the authentication list; the class has no fields, so it adds no request
 * values.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 认证列表
 */
public final class AuthenticationListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/authenticationCommon/getAuthenticationList";
    }
}
