package app.api.request;

import e.m.c.i.c_2;

public final class UpdateUMInfoRequest implements c_2 {

    /**
     * umPhoneType and umToken are plain Strings stored as given. A token never set stays null.
     */
    private String umPhoneType;
    private String umToken;

    public String getUmPhoneType() {
        return umPhoneType;
    }

    public String getUmToken() {
        return umToken;
    }

    public UpdateUMInfoRequest setUmPhoneType(String umPhoneType) {
        this.umPhoneType = umPhoneType;
        return this;
    }

    public UpdateUMInfoRequest setUmToken(String umToken) {
        this.umToken = umToken;
        return this;
    }

    @Override
    public String c() {
        return "new/forlogin/updateUMInfor";
    }
}
