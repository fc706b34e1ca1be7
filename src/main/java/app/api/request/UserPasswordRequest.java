package app.api.request;

import e.m.c.i.c_2;

/**
 * desc   : 设置密码
 */
public final class UserPasswordRequest implements c_2 {

    /**
     * code, password and phone have setters only. Each returns this, and nothing in this class
     * reads the values back.
     */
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
    public String c() {
        return "user/password";
    }
}
