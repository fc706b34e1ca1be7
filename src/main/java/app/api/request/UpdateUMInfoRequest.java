/*
 * Sends umPhoneType and umToken to new/forlogin/updateUMInfor. Both are strings stored as given
 * and null until set, and the two setters return this so a caller can fill both in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateUMInfoRequest implements IRequestApi {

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
    public String getApi() {
        return "new/forlogin/updateUMInfor";
    }
}
