/*
 * Holds one activity record as seven nullable String fields, read through getters and written
 * through setters that each return the same instance. Because of that, a record can be filled in
 * one chained expression such as new ActivityItem().setId(a).setActName(b). No field is validated
 * or converted.
 */
package app.model;

public final class ActivityItem {

    private String actCity;
    private String actContent;
    private String actName;
    private String id;
    private String img;
    /**
     * Kept as a String, so no date parsing or format check happens here; callers that compare or
     * sort by it must parse it themselves.
     */
    private String startDate;
    private String status;

    public String getActCity() {
        return actCity;
    }

    public String getActContent() {
        return actContent;
    }

    public String getActName() {
        return actName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public ActivityItem setActCity(String actCity) {
        this.actCity = actCity;
        return this;
    }

    public ActivityItem setActContent(String actContent) {
        this.actContent = actContent;
        return this;
    }

    public ActivityItem setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public ActivityItem setId(String id) {
        this.id = id;
        return this;
    }

    public ActivityItem setImg(String img) {
        this.img = img;
        return this;
    }

    public ActivityItem setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public ActivityItem setStatus(String status) {
        this.status = status;
        return this;
    }
}
