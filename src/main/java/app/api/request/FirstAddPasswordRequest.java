/*
 * Request for the first-add-password path carrying one password string. The setter stores it as
 * given and returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class FirstAddPasswordRequest implements IRequestApi {

    private String password;

    public String getPassword() {
        return password;
    }

    public FirstAddPasswordRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/firstAddPassword";
    }
}
