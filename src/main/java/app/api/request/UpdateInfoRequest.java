/*
 * Request for new/authentication/order/UpdateInfor holding thirteen string fields. Each field has
 * a getter and a setter that returns this, so an update is assembled as one chain. The last four
 * getter and setter pairs are declared after getApi but behave the same way.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateInfoRequest implements IRequestApi {

    /**
     * area, city, province, region, site and address are independent strings; nothing here
     * combines them or keeps them consistent, so changing city leaves the others as they were.
     */
    private String area;
    private String city;
    private String email;
    /**
     * id and userId are separate fields, and so are mobile and phone; setting one of a pair does
     * not fill the other, which stays null unless set.
     */
    private String id;
    private String mobile;
    private String name;
    private String province;
    private String region;
    private String site;
    private String userId;
    /**
     * areaCode is kept apart from phone and mobile, and no code here joins them into one value.
     */
    private String areaCode;
    private String phone;
    private String address;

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

    /**
     * Setters store values unchanged, with no trimming, validation or null check.
     */
    public UpdateInfoRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public UpdateInfoRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public UpdateInfoRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public UpdateInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateInfoRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UpdateInfoRequest setName(String name) {
        this.name = name;
        return this;
    }

    public UpdateInfoRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public UpdateInfoRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public UpdateInfoRequest setSite(String site) {
        this.site = site;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/order/UpdateInfor";
    }

    public String getUserId() {
        return userId;
    }

    public UpdateInfoRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public UpdateInfoRequest setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UpdateInfoRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public UpdateInfoRequest setAddress(String address) {
        this.address = address;
        return this;
    }
}
