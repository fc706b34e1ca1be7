/*
 * Asks new/authenticationCommon/getAuthenticationInfor for one record by id; the id stays null
 * until setId, which returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationInfoRequest implements IRequestApi{

    private String id;

    public String getId() {
        return id;
    }

    public AuthenticationInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/getAuthenticationInfor";
    }
}
