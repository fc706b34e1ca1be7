/*
 * Collects an applicant's name, mobile, address parts and a type id for a certificate application,
 * and names the path that receives them. Each setter stores one String and returns this instance,
 * so all eight can be chained in one expression; fields left unset stay null. Nothing here
 * validates input, so an empty name or a malformed mobile number is passed through unchanged.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 证书申请提交
 */
public final class CertificateApplyRequest implements IRequestApi {

    private String area;
    private String city;
    private String mobile;
    private String name;
    private String province;
    private String region;
    private String site;
    /**
     * typeId is a String like the other fields, so an id such as 3 has to be passed as "3".
     */
    private String typeId;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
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

    public String getTypeId() {
        return typeId;
    }

    public CertificateApplyRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public CertificateApplyRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public CertificateApplyRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CertificateApplyRequest setName(String name) {
        this.name = name;
        return this;
    }

    public CertificateApplyRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public CertificateApplyRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public CertificateApplyRequest setSite(String site) {
        this.site = site;
        return this;
    }

    public CertificateApplyRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * The path is constant, so reusing an instance after changing fields does not change where it
     * is sent.
     */
    @Override
    public String getApi() {
        return "new/classifyApply/certificateApply";
    }
}
