/*
 * Request carrying one mobile string for the check-mobile path. setMobile stores the value as
 * given and returns this, so it can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CheckMobileRequest implements IRequestApi {

    private String mobile;

    public CheckMobileRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getApi() {
        return "new/forlogin/checkMobile";
    }
}
