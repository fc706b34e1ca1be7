/*
 * Wraps one Authentication record that holds a user's verification data: names, images, a
 * certificate list, an avatar and a certificate type. Setters store the given references directly,
 * and several of them return this so calls can be chained.
 */
package app.model;

import java.util.List;

public final class AuthenticationResult {

    private Authentication myAuthentication;

    public Authentication getMyAuthentication() {
        return myAuthentication;
    }

    public void setMyAuthentication(Authentication myAuthentication) {
        this.myAuthentication = myAuthentication;
    }

    public static class Authentication {

        private String img;
        /**
         * setImgList and setCertificateList store the caller's list reference rather than a copy.
         * Later changes to that list show through getImgList and getCertificateList, and changes
         * made through the getters show in the caller's list.
         */
        private List<String> imgList;
        private String isRegister;
        private String name;
        private String realName;
        private List<String> certificateList;
        private String avatar;
        private String certType;

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Returns the String field, not a boolean, even though the name starts with is.
         */
        public String isRegister() {
            return isRegister;
        }

        public String getName() {
            return name;
        }

        public String getRealName() {
            return realName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Chainable because it returns this. setImg and setName return void, so a chain must not
         * include either of those two.
         */
        public Authentication setImgList(List<String> imgList) {
            this.imgList = imgList;
            return this;
        }

        public Authentication setIsRegister(String isRegister) {
            this.isRegister = isRegister;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Authentication setRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public List<String> getCertificateList() {
            return certificateList;
        }

        public Authentication setCertificateList(List<String> certificateList) {
            this.certificateList = certificateList;
            return this;
        }

        public String getAvatar() {
            return avatar;
        }

        public Authentication setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getCertType() {
            return certType;
        }

        public Authentication setCertType(String certType) {
            this.certType = certType;
            return this;
        }
    }

}
