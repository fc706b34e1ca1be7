/*
 * Request for the sign-up-by-failed path carrying one id string. setId returns this so the id can
 * be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SignUpByFailedRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public SignUpByFailedRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/order/signUpByFailed";
    }
}
