/*
 * Registration payload of seven String fields. Every field has a chained setter, but only area and
 * category have getters, so the other five can only be written from outside this class.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MobileRegisterRequest implements IRequestApi {
    private String area;
    private String category;
    private String client;
    private String code;
    /**
     * The deviceType and deviceUid fields are stored exactly as given; nothing here reads them
     * from the device.
     */
    private String deviceType;
    private String deviceUid;
    private String mobile;

    public String getArea() {
        return this.area;
    }

    public String getCategory() {
        return this.category;
    }

    public MobileRegisterRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public MobileRegisterRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public MobileRegisterRequest setClient(String client) {
        this.client = client;
        return this;
    }

    public MobileRegisterRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public MobileRegisterRequest setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public MobileRegisterRequest setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
        return this;
    }

    public MobileRegisterRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * The path is fixed; none of the fields change it.
     */
    @Override
    public String getApi() {
        return "new/forlogin/register_mobile";
    }
}
