/*
 * Pairs the logo path with an AppLogo holder that has a type and a logoCode, both Strings.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取Logo
 */
public final class LogoRequest implements IRequestApi {

    /**
     * comAppLogo is null until setComAppLogo is called, so callers reading it must check for null.
     */
    private AppLogo comAppLogo;

    public AppLogo getComAppLogo() {
        return comAppLogo;
    }

    public void setComAppLogo(AppLogo logo) {
        comAppLogo = logo;
    }

    /**
     * AppLogo has a setter for type only; logoCode has just a getter, and no method in this class
     * assigns it.
     */
    public static class AppLogo {

        private String type;
        private String logoCode;

        public String getType() {
            return type;
        }

        public String getLogoCode() {
            return logoCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    @Override
    public String getApi() {
        return "new/sys/getLogo";
    }
}
