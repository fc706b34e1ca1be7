/*
 * Wraps one SignInInfo record in a serializable holder. SignInInfo keeps thirteen String fields of
 * contact and location data, each with a getter and a void setter. No field is checked or derived
 * from another.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable requires every non-transient field to be serializable too. SignInInfo also
 * implements it, so writing this object with ObjectOutputStream does not fail on that field.
 */
public class SignInResponse implements Serializable{

    private SignInInfo signInforVO;

    public SignInInfo getSignInforVO() {
        return signInforVO;
    }

    public void setSignInforVO(SignInInfo signInforVO) {
        this.signInforVO = signInforVO;
    }

    /**
     * Static, so serializing it alone does not pull in an outer instance, and it can be built with
     * new SignInResponse.SignInInfo().
     */
    public static class SignInInfo implements Serializable {

        private String area;
        private String city;
        private String email;
        private String id;
        /**
         * mobile and phone are separate fields: setting one leaves the other unchanged, so readers
         * must pick the one that was filled.
         */
        private String mobile;
        private String name;
        private String province;
        private String region;
        private String site;
        private String phone;
        /**
         * Unconnected in code to area above; each is set on its own.
         */
        private String areaCode;
        /**
         * address and detailAddress are independent Strings that nothing joins, so a full address
         * must be built by the caller.
         */
        private String address;
        private String detailAddress;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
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

        public void setEmail(String email) {
            this.email = email;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
