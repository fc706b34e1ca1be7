/*
 * Carries one signed-up activity record as eight string fields and an int status, matching the
 * keys listed above the fields. Getters return the fields as stored, and each setter assigns its
 * argument and returns the same instance for chaining. No value is validated.
 */
package com.hb.android.http.response;

/**
 * @ClassName: ReportedActivityBean
 * @Description: 已报名活动
 */
public final class ReportedActivityBean {
    /**
     * actCity : 城市
     * actContent : 主讲
     * actName : 活动名称
     * area : 地点
     * id : ID
     * img : 图片
     * offlineGoType : 是否结束
     * startDate : 时间
     * status : status
     */
    private String actCity;
    private String actContent;
    private String actName;
    private String area;
    private String id;
    private String img;
    /**
     * The ended flag is a String, not a boolean, so readers compare its text and must allow for
     * null.
     */
    private String offlineGoType;
    /**
     * The start date is kept as raw text; no format is enforced or parsed here.
     */
    private String startDate;
    /**
     * Unlike the other fields, status is a primitive int, so a record whose status was never set
     * reads back as 0 rather than null.
     */
    private int status;

    public String getActCity() {
        return actCity;
    }

    public String getActContent() {
        return actContent;
    }

    public String getActName() {
        return actName;
    }

    public String getArea() {
        return area;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOfflineGoType() {
        return offlineGoType;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public ReportedActivityBean setActCity(String actCity) {
        this.actCity = actCity;
        return this;
    }

    public ReportedActivityBean setActContent(String actContent) {
        this.actContent = actContent;
        return this;
    }

    public ReportedActivityBean setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public ReportedActivityBean setArea(String area) {
        this.area = area;
        return this;
    }

    public ReportedActivityBean setId(String id) {
        this.id = id;
        return this;
    }

    public ReportedActivityBean setImg(String img) {
        this.img = img;
        return this;
    }

    public ReportedActivityBean setOfflineGoType(String offlineGoType) {
        this.offlineGoType = offlineGoType;
        return this;
    }

    public ReportedActivityBean setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public ReportedActivityBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
