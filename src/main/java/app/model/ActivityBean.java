/*
 * Holds one activity record as plain mutable fields, each with a getter and a void setter. No
 * method checks or converts a value, so every field keeps exactly what was last set. All fields
 * except status start as null.
 */
package app.model;

public final class ActivityBean {

    /**
     * area : 1222
     * startDate : 2019-04-03 15:30:12
     * actCity : 33333
     * actName : test
     * id : 493
     * img : http://xxxx
     * offlineGoType  内部跳转  空则认为外部
     * status : 3
     * actContent : XXXXXXXXXXXXXXXXXXX
     */
    private String area;
    /**
     * The start date, the city and the id are kept as raw strings. Nothing here parses or
     * validates them, so any format passes through unchanged.
     */
    private String startDate;
    private String actCity;
    private String actName;
    private String id;
    private String img;
    private String offlineGoType ;
    /**
     * This is the only primitive field. It reads 0 until setStatus is called, so 0 cannot be told
     * apart from a status that was never set.
     */
    private int status;
    private String actContent;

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
