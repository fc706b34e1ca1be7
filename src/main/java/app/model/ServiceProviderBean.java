/*
 * Carries one service provider's card: the outer bean holds two independent ServiceProvider
 * references, service and info, with no fallback between them. ServiceProvider keeps contact
 * details and a member level and type. A second group of fields (avatar, expert id and state, find
 * state, phone, vip type) is declared after the first group's accessors. All values are Strings.
 * Only setMemberLevel and setStart return the instance; the other setters return void.
 */
package app.model;

/**
 * 服务提供商名片信息
 */

public final class ServiceProviderBean {

    /**
     * Null until setService runs, and independent of info further down.
     */
    private ServiceProvider service;

    public ServiceProvider getService() {
        return service;
    }

    public void setService(ServiceProvider service) {
        this.service = service;
    }

    public static class ServiceProvider {
        /**
         * mobile and phone are separate fields, as are img and avatar. Neither setter writes the
         * other, so a caller showing one must decide which to read.
         */
        private String email;
        private String id;
        private String img;
        private String memberLevel;
        private String memberType;
        private String mobile;
        private String name;
        /**
         * Held as text, so any numeric comparison needs parsing first; as Strings, "10" sorts
         * before "9".
         */
        private String start;
        private String wechat;

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public String getWechat() {
            return wechat;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public ServiceProvider setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
            return this;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ServiceProvider setStart(String start) {
            this.start = start;
            return this;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        private String avatar;
        private String expertId;
        /**
         * expertState and findState are plain Strings with no checked range, and null means unset.
         */
        private String expertState;
        private String findState;
        private String phone;
        private String vipType;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getExpertState() {
            return expertState;
        }

        public void setExpertState(String expertState) {
            this.expertState = expertState;
        }

        public String getFindState() {
            return findState;
        }

        public void setFindState(String findState) {
            this.findState = findState;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
    }

    /**
     * A second slot of the same type. setInfo does not change service, and getService never
     * returns this value unless the same instance was set in both.
     */
    private ServiceProvider info;

    public ServiceProvider getInfo() {
        return info;
    }

    public void setInfo(ServiceProvider info) {
        this.info = info;
    }
}
