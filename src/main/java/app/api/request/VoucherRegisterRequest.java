/*
 * Gathers the registration details for the useVoucherRegister path: identity document data, names
 * in two scripts, location and notification contacts, all held as strings. Each setter stores its
 * argument and returns this, so the form is filled in one chained call. Any field left unset stays
 * null, and nothing in the class requires a field or checks its format.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class VoucherRegisterRequest implements IRequestApi {


    /**
     * 报名地区
     */
    private String areaRegister;
    /**
     * 所在城市
     */
    private String city;
    /**
     * 证件类型
     */
    private String documentType;
    /**
     * Email入会通知
     */
    private String emailRegister;
    /**
     * 证件号码
     */
    private String idCode;
    /**
     * 手机入会通知
     */
    private String mobileRegister;
    /**
     * 证件英文姓名
     */
    private String nameEn;
    /**
     * 证件中文姓名
     */
    private String nameZh;
    /**
     * 所在省份
     */
    private String province;
    /**
     * 国家／地区
     */
    private String region;
    /**
     * 性别
     */
    private String sex;
    /**
     * 地点
     */
    private String site;

    /**
     * The getters return the stored strings directly, including null for any field that was never
     * set.
     */
    public String getAreaRegister() {
        return areaRegister;
    }

    public String getCity() {
        return city;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getEmailRegister() {
        return emailRegister;
    }

    public String getIdCode() {
        return idCode;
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

    /**
     * The setters accept any string, including an empty one. No check ties idCode to documentType
     * or sex to a fixed set of values, so such consistency is up to the caller.
     */
    public VoucherRegisterRequest setAreaRegister(String areaRegister) {
        this.areaRegister = areaRegister;
        return this;
    }

    public VoucherRegisterRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public VoucherRegisterRequest setDocumentType(String documentType) {
        this.documentType = documentType;
        return this;
    }

    /**
     * emailRegister and mobileRegister are independent fields, and setting one neither clears nor
     * changes the other.
     */
    public VoucherRegisterRequest setEmailRegister(String emailRegister) {
        this.emailRegister = emailRegister;
        return this;
    }

    public VoucherRegisterRequest setIdCode(String idCode) {
        this.idCode = idCode;
        return this;
    }

    public VoucherRegisterRequest setMobileRegister(String mobileRegister) {
        this.mobileRegister = mobileRegister;
        return this;
    }

    public VoucherRegisterRequest setNameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public VoucherRegisterRequest setNameZh(String nameZh) {
        this.nameZh = nameZh;
        return this;
    }

    public VoucherRegisterRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public VoucherRegisterRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public VoucherRegisterRequest setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public VoucherRegisterRequest setSite(String site) {
        this.site = site;
        return this;
    }

    /**
     * The path is fixed for the class, so every instance targets the same path whatever its field
     * values.
     */
    @Override
    public String getApi() {
        return "new/authentication/order/useVoucherRegister";
    }
}
