/*
 * Binds a mobile number: area, code and mobile are filled by chained setters and read back by
 * getters, and getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MobileBindRequest implements IRequestApi {
    /**
     * Kept apart from mobile; the class never joins the two into one value.
     */
    private String area;
    private String code;
    private String mobile;

    public String getArea() {
        return this.area;
    }

    public String getCode() {
        return this.code;
    }

    public String getMobile() {
        return this.mobile;
    }

    public MobileBindRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public MobileBindRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public MobileBindRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/bindMobile";
    }
}
