/*
 * Requests text from new/authenticationCommon/getAuthenticationText selected by a type string;
 * setType returns the same instance so it can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationTextRequest implements IRequestApi{

    private String type;

    public String getType() {
        return type;
    }

    public AuthenticationTextRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/getAuthenticationText";
    }
}
