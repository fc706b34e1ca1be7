/*
 * Holds one offline activity record as plain fields, each with a getter and a void setter and no
 * logic between them. Eight fields are Strings that stay null until set. status is an int, so it
 * reads 0 when never set, and callers cannot tell that apart from an explicit 0.
 */
package com.hb.android.http.response;

public final class OfflineActivityBean {
    private String id;

    /**
     * An int, unlike the String fields around it; the code that reads it decides what each number
     * means.
     */
    private int status;
    private String actName;
    private String actCity;
    private String actContent;
    /**
     * startDate is text, so ordering activities by it is a string comparison unless the caller
     * parses it first.
     */
    private String startDate;

    /**
     * 封面图片
     */
    private String img;
    private String area;
    private String offlineGoType;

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

    public void setActCity(String actCity) {
        this.actCity = actCity;
    }

    public void setActContent(String actContent) {
        this.actContent = actContent;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOfflineGoType(String offlineGoType) {
        this.offlineGoType = offlineGoType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
