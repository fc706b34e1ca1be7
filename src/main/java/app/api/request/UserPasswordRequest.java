/*
 * Request for the user/password path carrying code, password and phone strings. It has setters
 * only, each returning this, so the three values are filled in one chained expression and never
 * read back by this class.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 设置密码
 */
public final class UserPasswordRequest implements IRequestApi {

    private String code;
    private String password;
    private String phone;

    public UserPasswordRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public UserPasswordRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public UserPasswordRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/password";
    }
}
