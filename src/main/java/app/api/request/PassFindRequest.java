/*
 * Request for the password-find path holding code, mobile and password strings. It offers only
 * setters, each returning this, and has no getters, so this class never hands the values back to a
 * caller.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class PassFindRequest implements IRequestApi {

    private String code;
    private String mobile;
    private String password;

    public PassFindRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public PassFindRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public PassFindRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/passFind";
    }
}
