/*
 * Carries an address to save through the mall order endpoint: contact name, mobile and email, plus
 * province, city, region, area and site. All setters return this for chaining, and every field is
 * a String that stays null until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveAddress   implements IRequestApi {

    private String area;
    private String city;
    private String email;
    /**
     * id is an ordinary field with no special handling here. The same object shape is built
     * whether or not it is set.
     */
    private String id;
    private String mobile;
    private String name;
    /**
     * province, city, region, area and site are separate values with no cross-check, so the caller
     * must keep them consistent.
     */
    private String province;
    private String region;
    private String site;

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

    public SaveAddress setArea(String area) {
        this.area = area;
        return this;
    }

    public SaveAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public SaveAddress setEmail(String email) {
        this.email = email;
        return this;
    }

    public SaveAddress setId(String id) {
        this.id = id;
        return this;
    }

    public SaveAddress setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SaveAddress setName(String name) {
        this.name = name;
        return this;
    }

    public SaveAddress setProvince(String province) {
        this.province = province;
        return this;
    }

    public SaveAddress setRegion(String region) {
        this.region = region;
        return this;
    }

    public SaveAddress setSite(String site) {
        this.site = site;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/order/saveAddress";
    }

}
