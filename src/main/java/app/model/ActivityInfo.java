/*
 * Holds one activity's details as String fields plus an int status; each setter stores its value
 * and returns this for chaining, and nothing is validated or derived.
 */
package app.model;

public final class ActivityInfo {
    private String actCity;
    private String actContent;
    private String actName;
    private String area;
    private String id;
    private String img;
    private String offlineGoType;
    /**
     * startDate stays text, so no date parsing or ordering happens here.
     */
    private String startDate;
    /**
     * Unlike the other fields, status is a primitive int, so an instance whose status was never
     * set reports 0 rather than null.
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

    public ActivityInfo setActCity(String actCity) {
        this.actCity = actCity;
        return this;
    }

    public ActivityInfo setActContent(String actContent) {
        this.actContent = actContent;
        return this;
    }

    public ActivityInfo setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public ActivityInfo setArea(String area) {
        this.area = area;
        return this;
    }

    public ActivityInfo setId(String id) {
        this.id = id;
        return this;
    }

    public ActivityInfo setImg(String img) {
        this.img = img;
        return this;
    }

    public ActivityInfo setOfflineGoType(String offlineGoType) {
        this.offlineGoType = offlineGoType;
        return this;
    }

    public ActivityInfo setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * Any int is accepted, negatives included; nothing here checks the range or gives meaning to a
     * value.
     */
    public ActivityInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
