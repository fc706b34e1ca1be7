/*
 * Holds two Info records of the same type, each with a name, area code, mobile number and email.
 * Setters on both classes return their own object for chaining.
 */
package com.hb.android.http.response;

/**
 * 报名用的个人资料：姓名、手机区号、手机号、邮箱，接口在 info 和 userInfo 下各给一份
 */
public final class UserInfoBean {

    /**
     * info and userInfo are set and read separately; neither getter falls back to the other, so
     * either can be null while the other is filled.
     */
    private Info info;
    private Info userInfo;

    public Info getInfo() {
        return info;
    }

    public UserInfoBean setInfo(Info info) {
        this.info = info;
        return this;
    }

    public Info getUserInfo() {
        return userInfo;
    }

    public UserInfoBean setUserInfo(Info userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    /**
     * Static nested, so it can be built on its own, e.g. new
     * UserInfoBean.Info().setName("A").setMobile("123").
     */
    public static class Info {
        private String name;
        /**
         * Kept apart from mobile; joining the two into a full number is left to the caller.
         */
        private String areaCode;
        private String mobile;
        private String email;

        public String getName() {
            return name;
        }

        public Info setName(String name) {
            this.name = name;
            return this;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public Info setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public String getMobile() {
            return mobile;
        }

        public Info setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public String getEmail() {
            return email;
        }

        public Info setEmail(String email) {
            this.email = email;
            return this;
        }
    }
}
