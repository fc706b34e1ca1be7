/*
 * Gathers client, device and credential strings for the forlogin/login path, each stored by a
 * setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 登录
 */
public final class LoginRequest implements IRequestApi {

    /**
     * Only setters are declared, so nothing in this class reads the values back once they are set.
     * Fields left unset stay null.
     */
    private String client;
    private String deviceType;
    private String deviceUid;
    private String mobile;
    private String password;

    public LoginRequest setClient(String client) {
        this.client = client;
        return this;
    }

    public LoginRequest setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public LoginRequest setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
        return this;
    }

    public LoginRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "new/forlogin/login";
    }
}
