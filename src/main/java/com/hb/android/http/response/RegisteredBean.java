package com.hb.android.http.response;

/**
 * Holds one registration entry as seven String fields, each with a getter and a setter that
 * returns this so calls chain. Nothing is parsed or validated, and unset fields read back as null.
 */
public final class RegisteredBean {
    private String actCity;
    private String actContent;
    private String actName;
    private String id;
    private String img;
    /**
     * startDate is unparsed text, so ordering entries by it as a string is only correct if every
     * value shares one fixed-width format.
     */
    private String startDate;
    /**
     * status is raw text with no allowed-value check, so callers must compare it themselves and
     * allow for null.
     */
    private String status;

    public String getActCity() {
        return this.actCity;
    }

    public String getActContent() {
        return this.actContent;
    }

    public String getActName() {
        return this.actName;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStatus() {
        return this.status;
    }

    public RegisteredBean setActCity(String actCity) {
        this.actCity = actCity;
        return this;
    }

    public RegisteredBean setActContent(String actContent) {
        this.actContent = actContent;
        return this;
    }

    public RegisteredBean setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public RegisteredBean setId(String id) {
        this.id = id;
        return this;
    }

    public RegisteredBean setImg(String img) {
        this.img = img;
        return this;
    }

    public RegisteredBean setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public RegisteredBean setStatus(String status) {
        this.status = status;
        return this;
    }
}
