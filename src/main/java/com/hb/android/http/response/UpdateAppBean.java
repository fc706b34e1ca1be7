/*
 * Carries an app-version response as one AppVersionBean with the release text, download path, id,
 * name and two force-update fields. Setter styles are mixed, so only some of the calls can be
 * chained.
 */
package com.hb.android.http.response;

public class UpdateAppBean {

    private AppVersionBean appVersion;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public static class AppVersionBean {
        private String content;//内容
        private String fileUrl;//下载路径
        /**
         * Primitive int, so an entry never given an id reads as 0 rather than null.
         */
        private int id;
        /**
         * A "0"/"1" string kept apart from the boolean force; no code here sets either one from
         * the other, so each must be read or written on its own.
         */
        private String isForceFlag;//是否强制更新，0：否，1：是
        private String name;
        /**
         * Starts false and changes only through setForce.
         */
        private boolean force;

        public String getContent() {
            return content;
        }

        public  AppVersionBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * Returns void, unlike setContent, setIsForceFlag and setForce, so a setter chain has to
         * end here.
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsForceFlag() {
            return isForceFlag;
        }

        public  AppVersionBean setIsForceFlag(String isForceFlag) {
            this.isForceFlag = isForceFlag;
            return this;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isForce() {
            return force;
        }

        public  AppVersionBean setForce(boolean force) {
            this.force = force;
            return this;
        }
    }
}
