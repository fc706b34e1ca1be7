package app.model;

/**
 * Unlike most types here, this class and its nested AuthRegister are not final and can be
 * subclassed. authenticationRegisterVO is null until set.
 */
public class AuthRegisterResponse {

    private AuthRegister authenticationRegisterVO;

    public AuthRegister getAuthenticationRegisterVO() {
        return authenticationRegisterVO;
    }

    public void setAuthenticationRegisterVO(AuthRegister authenticationRegisterVO) {
        this.authenticationRegisterVO = authenticationRegisterVO;
    }

    /**
     * All sixteen fields are Strings and start null. isUpdate holds text, not a boolean, so
     * callers compare string values.
     */
    public static class AuthRegister {

        private String areaRegister;
        private String city;
        private String createDate;
        private String documentType;
        private String emailRegister;
        private String id;
        private String idCode;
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
         * Only setOrderStatus, setSex, setCreateDate, setDocumentType and setIsUpdate return this.
         * The other setters return void, so a chain ends at the first of those.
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

        /**
         * createDate is kept as text with no parsing or format check.
         */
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
    }
}
