/*
 * Request to the user phone endpoint with a code, a phone and a preCode, all set through chained
 * setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UserPhone implements IRequestApi {

    /**
     * The class has setters but no getters, so values can be written while the request is built
     * but cannot be read back from it.
     */
    private String code;
    private String phone;
    private String preCode;

    public UserPhone setCode(String code) {
        this.code = code;
        return this;
    }

    public UserPhone setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserPhone setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/phone";
    }

}
