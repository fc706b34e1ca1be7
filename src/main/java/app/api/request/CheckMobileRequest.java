package app.api.request;

import e.m.c.i.c_2;

public final class CheckMobileRequest implements c_2 {

    /**
     * mobile is stored as given, with no format or null check.
     */
    private String mobile;

    public CheckMobileRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String c() {
        return "new/forlogin/checkMobile";
    }
}
