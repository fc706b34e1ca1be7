/*
 * Carries the registration details sent to new/authenticationCommon/updateRegisterInfor: names in
 * two forms, an identity document type and code, registration email, mobile and area, sex, address
 * parts, a pageSource and the record id. All fourteen fields are strings with a getter and a
 * setter that returns this, so a form can be copied in with one chain. No field is checked or
 * required here, and anything not set stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateRegisterInfoRequest implements IRequestApi{

    private String areaRegister;
    private String city;
    /**
     * documentType and idCode are stored independently; the class never checks that idCode fits
     * the chosen documentType.
     */
    private String documentType;
    private String emailRegister;
    private String id;
    private String idCode;
    private String mobileRegister;
    /**
     * nameEn and nameZh are separate fields, so setting one leaves the other null.
     */
    private String nameEn;
    private String nameZh;
    /**
     * pageSource is kept exactly as passed; the class gives it no meaning of its own.
     */
    private String pageSource;
    private String province;
    private String region;
    private String sex;
    private String site;

    /**
     * The setters for region, sex and site are declared ahead of the getters; the order changes
     * nothing, and each still returns this.
     */
    public UpdateRegisterInfoRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public UpdateRegisterInfoRequest setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public UpdateRegisterInfoRequest setSite(String site) {
        this.site = site;
        return this;
    }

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

    public String getId() {
        return id;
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

    public String getPageSource() {
        return pageSource;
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

    public UpdateRegisterInfoRequest setAreaRegister(String areaRegister) {
        this.areaRegister = areaRegister;
        return this;
    }

    public UpdateRegisterInfoRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public UpdateRegisterInfoRequest setDocumentType(String documentType) {
        this.documentType = documentType;
        return this;
    }

    public UpdateRegisterInfoRequest setEmailRegister(String emailRegister) {
        this.emailRegister = emailRegister;
        return this;
    }

    public UpdateRegisterInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateRegisterInfoRequest setIdCode(String idCode) {
        this.idCode = idCode;
        return this;
    }

    public UpdateRegisterInfoRequest setMobileRegister(String mobileRegister) {
        this.mobileRegister = mobileRegister;
        return this;
    }

    public UpdateRegisterInfoRequest setNameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public UpdateRegisterInfoRequest setNameZh(String nameZh) {
        this.nameZh = nameZh;
        return this;
    }

    public UpdateRegisterInfoRequest setPageSource(String pageSource) {
        this.pageSource = pageSource;
        return this;
    }

    public UpdateRegisterInfoRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/updateRegisterInfor";
    }
}
