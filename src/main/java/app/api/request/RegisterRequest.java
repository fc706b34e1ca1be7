/*
 * Request for new/forlogin/register carrying area, category, code, invitationCode, mobile and
 * password as strings. It has only setters, each returning this, so the values go in through a
 * chain and cannot be read back through the class's own methods.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RegisterRequest implements IRequestApi {

    private String area;
    private String category;
    private String code;
    private String invitationCode;
    private String mobile;
    private String password;

    public RegisterRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public RegisterRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public RegisterRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterRequest setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
        return this;
    }

    public RegisterRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * The password is stored as given, with no hashing or checking in this class.
     */
    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/register";
    }
}
