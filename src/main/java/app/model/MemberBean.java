/*
 * Holds one member record as nine strings, with plain getters and void setters. Nothing is parsed,
 * so the counts and the creation date stay as text, and callers must convert them before doing
 * arithmetic or date logic.
 */
package app.model;

public final class MemberBean {

    /**
     * area : xxxx
     * beforeCount : 82
     * createDate : xxxx
     * currentCount : xxx
     * id : xxx
     * img : http://xxxx.com
     * mobile : xxxx
     * realName : xxxxx
     * totalCount : 10000
     */

    private String area;
    /**
     * beforeCount, currentCount and totalCount are strings. Parse them before comparing, because
     * as text "9" sorts above "10000".
     */
    private String beforeCount;
    /**
     * createDate is text, so comparing two values orders them by time only if both share a
     * fixed-width format.
     */
    private String createDate;
    private String currentCount;
    private String id;
    private String img;
    /**
     * mobile and realName are stored as given. Nothing here masks, trims or formats them.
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
