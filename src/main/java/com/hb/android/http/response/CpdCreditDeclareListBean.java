/*
 * Represents one row of a credit-declaration list as eight string fields, each with a getter and a
 * setter that returns this for chaining. No field has a default, so a getter returns null until
 * its field has been filled, and no value is checked or converted.
 */
package com.hb.android.http.response;

/**
 *    desc   : cpd学分申报列表
 */
public final class CpdCreditDeclareListBean {

    private String activity;
    private String city;
    private String content;
    /**
     * data is just another string with no format imposed here. Callers must parse it themselves if
     * they need a structured value.
     */
    private String data;
    /**
     * examine is kept as raw text, and the bean imposes no set of allowed values.
     */
    private String examine;
    private String id;
    private String province;
    private String region;


    public String getActivity() {
        return activity;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getExamine() {
        return examine;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public CpdCreditDeclareListBean setActivity(String activity) {
        this.activity = activity;
        return this;
    }

    public CpdCreditDeclareListBean setCity(String city) {
        this.city = city;
        return this;
    }

    public CpdCreditDeclareListBean setContent(String content) {
        this.content = content;
        return this;
    }

    public CpdCreditDeclareListBean setData(String data) {
        this.data = data;
        return this;
    }

    public CpdCreditDeclareListBean setExamine(String examine) {
        this.examine = examine;
        return this;
    }

    public CpdCreditDeclareListBean setId(String id) {
        this.id = id;
        return this;
    }

    public CpdCreditDeclareListBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public CpdCreditDeclareListBean setRegion(String region) {
        this.region = region;
        return this;
    }
}
