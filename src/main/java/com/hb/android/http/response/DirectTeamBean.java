/*
 * Represents one member of a direct team as nine string fields, each with a getter and a void
 * setter. No value is computed or checked, and every field is null until set.
 */
package com.hb.android.http.response;

/**
 *    desc   : 我的直屬團隊bean
 */
public final class DirectTeamBean {

    private String area;
    /**
     * beforeCount, currentCount and totalCount are strings with no rule tying them together. A
     * caller doing arithmetic must parse each one and handle null or non-numeric text.
     */
    private String beforeCount;
    private String createDate;
    private String currentCount;
    private String id;
    private String img;
    /**
     * mobile and realName are stored exactly as given, and this class applies no masking or
     * formatting.
     */
    private String mobile;
    private String realName;
    private String totalCount;

    public String getArea() {
        return area;
    }

    public String getBeforeCount() {
        return beforeCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBeforeCount(String beforeCount) {
        this.beforeCount = beforeCount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
