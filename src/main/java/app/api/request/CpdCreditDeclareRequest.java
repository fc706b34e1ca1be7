/*
 * Form payload for a declaration submit. It has eleven String fields, each with a getter and a
 * chained setter that returns this, filled before the object goes to the path from getApi(). No
 * field is checked or required here, so any field that is never set stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CpdCreditDeclareRequest implements IRequestApi {
    private String activity;
    private String city;
    private String content;
    /**
     * The data, hours and duration fields are all Strings, so no number or date parsing happens in
     * this class; the caller supplies the text form.
     */
    private String data;
    private String hours;
    private String province;
    private String region;
    /**
     * The name, area, activityTime and duration fields have their accessors after getApi(). They
     * behave like the rest, storing the caller's String as it is.
     */
    private String name;
    private String area;
    private String activityTime;
    private String duration;

    public String getActivity() {
        return this.activity;
    }

    public String getCity() {
        return this.city;
    }

    public String getContent() {
        return this.content;
    }

    public String getData() {
        return this.data;
    }

    public String getHours() {
        return this.hours;
    }

    public String getProvince() {
        return this.province;
    }

    public String getRegion() {
        return this.region;
    }

    public CpdCreditDeclareRequest setActivity(String activity) {
        this.activity = activity;
        return this;
    }

    public CpdCreditDeclareRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public CpdCreditDeclareRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public CpdCreditDeclareRequest setData(String data) {
        this.data = data;
        return this;
    }

    public CpdCreditDeclareRequest setHours(String hours) {
        this.hours = hours;
        return this;
    }

    public CpdCreditDeclareRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public CpdCreditDeclareRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    /**
     * Reads none of the fields; it returns the same path whatever has been set.
     */
    @Override
    public String getApi() {
        return "new/authentication/cpd/cpdCreditDeclare";
    }

    public String getName() {
        return name;
    }

    public CpdCreditDeclareRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getArea() {
        return area;
    }

    public CpdCreditDeclareRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public CpdCreditDeclareRequest setActivityTime(String activityTime) {
        this.activityTime = activityTime;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public CpdCreditDeclareRequest setDuration(String duration) {
        this.duration = duration;
        return this;
    }
}
