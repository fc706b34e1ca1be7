/*
 * Wraps one registration record in a single nested AuthenticationRegisterVOBean, which holds
 * fifteen string fields covering an order status, two name fields, a price, four location fields,
 * two document fields and three register-suffixed fields. All setters return void and store values
 * as given, so there is no chaining and no validation.
 */
package com.hb.android.http.response;

public final class CertificationRegistrationInfoBean {

    private AuthenticationRegisterVOBean authenticationRegisterVO;

    /**
     * Returns null until setAuthenticationRegisterVO runs, so reading a nested field straight
     * through this getter throws NullPointerException on an unfilled bean.
     */
    public AuthenticationRegisterVOBean getAuthenticationRegisterVO() {
        return authenticationRegisterVO;
    }

    public void setAuthenticationRegisterVO(AuthenticationRegisterVOBean authenticationRegisterVO) {
        this.authenticationRegisterVO = authenticationRegisterVO;
    }

    public static class AuthenticationRegisterVOBean {

        private String id;
        /**
         * Free text with no defined set of values here; compare it with equals, since separately
         * created strings with the same characters are generally distinct objects and == would
         * report them unequal.
         */
        private String orderStatus;
        private String mainId;
        private String nameZh;
        private String nameEn;
        /**
         * Text, so it can be shown as given, but arithmetic needs parsing; new BigDecimal("19.90")
         * keeps the exact two decimals, whereas a double cannot represent that value exactly.
         */
        private String price;
        /**
         * The four location strings are independent; nothing here checks that city fits province
         * or that any of them is non-empty.
         */
        private String province;
        private String city;
        private String region;
        private String site;
        /**
         * idCode and documentType are separate strings with no format check, so keeping a code
         * paired with its type is up to callers.
         */
        private String idCode;
        private String documentType;
        private String areaRegister;
        private String mobileRegister;
        private String emailRegister;

        public String getId() {
            return id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getMainId() {
            return mainId;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getSite() {
            return site;
        }

        public String getIdCode() {
            return idCode;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getAreaRegister() {
            return areaRegister;
        }

        public String getMobileRegister() {
            return mobileRegister;
        }

        public String getEmailRegister() {
            return emailRegister;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setAreaRegister(String areaRegister) {
            this.areaRegister = areaRegister;
        }

        public void setMobileRegister(String mobileRegister) {
            this.mobileRegister = mobileRegister;
        }

        public void setEmailRegister(String emailRegister) {
            this.emailRegister = emailRegister;
        }
    }
}
