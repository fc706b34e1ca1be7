/*
 * Wraps a registration record of type AuthRegister in two separate slots, authenticationRegisterVO
 * and info, each with its own getter and setter. Writing one slot never changes the other, so a
 * reader must know which slot was filled. AuthRegister is a flat set of String fields that start
 * as null and are not validated. Its setters come in two styles: a few return the instance for
 * chaining and the rest return void, so a chain can only continue through the ones that return the
 * instance.
 */
package app.model;

public class AuthRegisterResponse {

    /**
     * Independent of info, declared further down: each slot may be null or set on its own, and the
     * two may hold different objects.
     */
    private AuthRegister authenticationRegisterVO;

    public AuthRegister getAuthenticationRegisterVO() {
        return authenticationRegisterVO;
    }

    public void setAuthenticationRegisterVO(AuthRegister authenticationRegisterVO) {
        this.authenticationRegisterVO = authenticationRegisterVO;
    }

    /**
     * Static nested, so it can be created without an AuthRegisterResponse instance. Passing the
     * same object to both setters makes the two slots share it.
     */
    public static class AuthRegister {

        private String areaRegister;
        private String city;
        /**
         * createDate here and createTime further down are separate fields; setCreateDate returns
         * the instance while setCreateTime returns void.
         */
        private String createDate;
        private String documentType;
        private String emailRegister;
        private String id;
        private String idCode;
        /**
         * A String, not a boolean, so any flag meaning rests on how the caller compares the text.
         */
        private String isUpdate;
        private String mobileRegister;
        private String nameEn;
        private String nameZh;
        private String orderStatus;
        private String province;
        private String region;
        private String sex;
        private String site;

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        /**
         * One of the setters that return this. For example,
         * r.setOrderStatus(a).setSex(b).setIsUpdate(c) compiles, whereas r.setNameZh(a).setSex(b)
         * does not, because setNameZh returns void.
         */
        public AuthRegister setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public AuthRegister setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getAreaRegister() {
            return areaRegister;
        }

        public String getCity() {
            return city;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getEmailRegister() {
            return emailRegister;
        }

        public String getId() {
            return id;
        }

        public String getIdCode() {
            return idCode;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getMobileRegister() {
            return mobileRegister;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSex() {
            return sex;
        }

        public String getSite() {
            return site;
        }

        public void setAreaRegister(String areaRegister) {
            this.areaRegister = areaRegister;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public AuthRegister setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public AuthRegister setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        public void setEmailRegister(String emailRegister) {
            this.emailRegister = emailRegister;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public AuthRegister setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
            return this;
        }

        public void setMobileRegister(String mobileRegister) {
            this.mobileRegister = mobileRegister;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        /**
         * A second group of contact fields. email and mobile are stored apart from emailRegister
         * and mobileRegister, and no setter copies one into the other.
         */
        private String areaCode;
        private String createTime;
        private String email;
        private String mobile;
        private String modifyFlag;
        private String username;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getModifyFlag() {
            return modifyFlag;
        }

        public void setModifyFlag(String modifyFlag) {
            this.modifyFlag = modifyFlag;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private String address;
        /**
         * chName and usName are distinct from nameZh and nameEn above, and nothing keeps the two
         * pairs in step.
         */
        private String chName;
        /**
         * idNumber and idType sit beside idCode and documentType with no link between them in this
         * class, so each pair is read and written separately.
         */
        private String idNumber;
        private String idType;
        private String usName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getUsName() {
            return usName;
        }

        public void setUsName(String usName) {
            this.usName = usName;
        }
    }

    /**
     * The second AuthRegister slot, reached only through setInfo and getInfo and never mirrored
     * into authenticationRegisterVO.
     */
    private AuthRegister info;

    public AuthRegister getInfo() {
        return info;
    }

    public void setInfo(AuthRegister info) {
        this.info = info;
    }
}
