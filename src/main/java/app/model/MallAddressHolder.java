/*
 * Groups two independent records for the mall: a MallAddressVO with the parts of a postal address
 * and contact numbers, and an Address with image, url and pricing texts. The holder keeps one
 * reference to each, set and read through separate accessors, and filling one never affects the
 * other. Both nested classes are static, so they can be created on their own and attached later.
 * Every value is a string stored as given, without checks or normalization.
 */
package app.model;

public final class MallAddressHolder {
    private MallAddressVO mallAddressVO;

    public MallAddressVO getMallAddressVO() {
        return mallAddressVO;
    }

    public void setMallAddressVO(MallAddressVO mallAddressVO) {
        this.mallAddressVO = mallAddressVO;
    }

    public static class MallAddressVO {

        /**
         * Area, city, province, region, district and site are separate text fields; nothing here
         * composes them into one line, so display code must join them in the order it needs.
         */
        private String area;
        private String city;
        private String id;
        /**
         * mobile and phone are distinct fields with their own accessors; setting one leaves the
         * other null or unchanged, so readers should not assume either is filled.
         */
        private String mobile;
        private String name;
        private String province;
        private String region;
        private String site;
        private String district;
        /**
         * detailAddress and areaCode are independent of the other address parts and are never
         * derived from them.
         */
        private String detailAddress;
        private String phone;
        private String areaCode;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSite() {
            return site;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }

    /**
     * The mall's delivery info for the current user: bound phone, image url parts and the price
     * text shown on the order page.
     */
    public static class Address {

        /**
         * baseUrl, imageDomain and imagePath are stored as separate pieces; any full url has to be
         * built by the caller, and none of them is checked for slashes or scheme.
         */
        private String baseUrl;
        private String boundPhone;
        private String imageDomain;
        private String imagePath;
        /**
         * priceText and unitText are display strings, not numbers, so they are shown as given and
         * not parsed here.
         */
        private String priceText;
        private String shopId;
        private String unitText;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBoundPhone() {
            return boundPhone;
        }

        public void setBoundPhone(String boundPhone) {
            this.boundPhone = boundPhone;
        }

        public String getImageDomain() {
            return imageDomain;
        }

        public void setImageDomain(String imageDomain) {
            this.imageDomain = imageDomain;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getUnitText() {
            return unitText;
        }

        public void setUnitText(String unitText) {
            this.unitText = unitText;
        }
    }

    /**
     * The Address reference sits next to mallAddressVO; both start null and are set independently.
     */
    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
