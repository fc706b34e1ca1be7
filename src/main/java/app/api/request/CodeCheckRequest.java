/*
 * Carries a code and a phone number for the path from getApi(). There are no getters, so the two
 * values are only written, through the chained setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CodeCheckRequest implements IRequestApi {
    private String code;
    private String phone;

    public CodeCheckRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public CodeCheckRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "code/checkout";
    }
}
