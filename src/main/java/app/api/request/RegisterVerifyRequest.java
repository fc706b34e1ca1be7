/*
 * Sends a token together with a type string to the registration-verify path. Both setters return
 * this, so a caller can chain them, and either value stays null if it is not set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 注册验证
 */
public final class RegisterVerifyRequest implements IRequestApi {

    private String token;
    private String type;

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public RegisterVerifyRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public RegisterVerifyRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/register_verify";
    }
}
