/*
 * Order request made of an id, an email, two selection flags and a nested ReceiverInfo with
 * contact and address fields. Both the outer class and ReceiverInfo use setters that return this,
 * so a caller can build a ReceiverInfo in one chain and pass it to setSignInfor in another.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeachingMaterialOrderRequest implements IRequestApi {
    /**
     * The outer class and ReceiverInfo each have their own email field, and nothing here keeps the
     * two in step.
     */
    private String email;
    private String id;
    /**
     * Both selection flags are Strings rather than booleans. The class checks neither their text
     * nor whether at least one is chosen.
     */
    private String isSelectElectronic;
    private String isSelectPaper;
    /**
     * Holds a reference to the ReceiverInfo passed in, so changes made to that object after
     * setSignInfor still show in this request.
     */
    private ReceiverInfo signInfor;

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    public String getIsSelectElectronic() {
        return this.isSelectElectronic;
    }

    public String getIsSelectPaper() {
        return this.isSelectPaper;
    }

    public ReceiverInfo getSignInfor() {
        return this.signInfor;
    }

    public TeachingMaterialOrderRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public TeachingMaterialOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    public TeachingMaterialOrderRequest setIsSelectElectronic(String isSelectElectronic) {
        this.isSelectElectronic = isSelectElectronic;
        return this;
    }

    public TeachingMaterialOrderRequest setIsSelectPaper(String isSelectPaper) {
        this.isSelectPaper = isSelectPaper;
        return this;
    }

    public TeachingMaterialOrderRequest setSignInfor(ReceiverInfo signInfor) {
        this.signInfor = signInfor;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/order/teachingMaterialOrder";
    }

    /**
     * Static nested type with nine String fields: name, mobile, email, id, province, city, region,
     * area and site. None is checked, so unset parts read null.
     */
    public static class ReceiverInfo {
        private String area;
        private String city;
        private String email;
        private String id;
        private String mobile;
        private String name;
        private String province;
        private String region;
        private String site;

        public String getArea() {
            return this.area;
        }

        public String getCity() {
            return this.city;
        }

        public String getEmail() {
            return this.email;
        }

        public String getId() {
            return this.id;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getName() {
            return this.name;
        }

        public String getProvince() {
            return this.province;
        }

        public String getRegion() {
            return this.region;
        }

        public String getSite() {
            return this.site;
        }

        public ReceiverInfo setArea(String area) {
            this.area = area;
            return this;
        }

        public ReceiverInfo setCity(String city) {
            this.city = city;
            return this;
        }

        public ReceiverInfo setEmail(String email) {
            this.email = email;
            return this;
        }

        public ReceiverInfo setId(String id) {
            this.id = id;
            return this;
        }

        public ReceiverInfo setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public ReceiverInfo setName(String name) {
            this.name = name;
            return this;
        }

        public ReceiverInfo setProvince(String province) {
            this.province = province;
            return this;
        }

        public ReceiverInfo setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Like the other ReceiverInfo setters it returns this, so one chain can fill all nine
         * fields.
         */
        public ReceiverInfo setSite(String site) {
            this.site = site;
            return this;
        }
    }
}
