package app.api.request;

import e.m.c.i.c_2;

/**
 * Has setters only, no getters. Each setter returns this, and all three fields stay null unless
 * set.
 */
public final class UserPhone implements c_2 {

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
    public String c() {
        return "user/phone";
    }

}
