/*
 * Wraps one AuthenticationRegisterVOBean holding sixteen String fields of registration data. Five
 * of its setters (setCreateDate, setDocumentType, setIsUpdate, setOrderStatus and setSex) return
 * this and can be chained. The other eleven return void, so a chain must not include them. No
 * field is parsed or checked, and unset ones read back as null.
 */
package com.hb.android.http.response;

public class RegisterInforBean {

    /**
     * Null until setAuthenticationRegisterVO is called; the getter returns it unchanged, so nested
     * reads need a null check.
     */
    private AuthenticationRegisterVOBean authenticationRegisterVO;

    public AuthenticationRegisterVOBean getAuthenticationRegisterVO() {
        return authenticationRegisterVO;
    }

    public void setAuthenticationRegisterVO(AuthenticationRegisterVOBean authenticationRegisterVO) {
        this.authenticationRegisterVO = authenticationRegisterVO;
    }

    /**
     * Only the setters for createDate, documentType, isUpdate, orderStatus and sex return this;
     * the rest are void, and code that chains setters must stick to those five.
     */
    public static class AuthenticationRegisterVOBean {

        private String areaRegister;
        private String city;
        /**
         * createDate is kept as raw text; no date parsing or format check happens here.
         */
        private String createDate;
        /**
         * documentType and idCode are stored as two separate strings; nothing here checks that a
         * code matches its document type.
         */
        private String documentType;
        private String emailRegister;
        private String id;
        private String idCode;
        /**
         * isUpdate and orderStatus are flag or status text, not booleans or enums, so callers
         * compare string values and must allow for null.
         */
        private String isUpdate;
        private String mobileRegister;
        private String nameEn;
        /**
         * nameEn and nameZh are independent; setting one does not fill or clear the other.
         */
        private String nameZh;
        private String orderStatus;
        private String province;
        private String region;
        private String sex;
        private String site;

        public String getAreaRegister() {
            return areaRegister;
        }

        public void setAreaRegister(String areaRegister) {
            this.areaRegister = areaRegister;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreateDate() {
            return createDate;
        }

        public AuthenticationRegisterVOBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getDocumentType() {
            return documentType;
        }

        public AuthenticationRegisterVOBean setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        public String getEmailRegister() {
            return emailRegister;
        }

        public void setEmailRegister(String emailRegister) {
            this.emailRegister = emailRegister;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public AuthenticationRegisterVOBean setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
            return this;
        }

        public String getMobileRegister() {
            return mobileRegister;
        }

        public void setMobileRegister(String mobileRegister) {
            this.mobileRegister = mobileRegister;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public AuthenticationRegisterVOBean setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSex() {
            return sex;
        }

        public AuthenticationRegisterVOBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }
    }
}
