package app.api.request;

import e.m.c.i.c_2;

/**
 * Values can be set and chained, but this class has no getters.
 */
public final class CodeCheckRequest implements c_2 {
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
    public String c() {
        return "code/checkout";
    }
}
