/*
 * Plain record of one activity entry: eight string fields, each with a getter and a setter that
 * returns this, so several fields can be set in one chain. Nothing is computed or validated, and
 * an unset field reads as null.
 */
package app.model;

public final class ActivityRecord {
    private String activity;
    private String city;
    private String content;
    /**
     * data is a plain string like every other field; nothing converts it to another type.
     */
    private String data;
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


    /**
     * Each setter overwrites its field and returns this. For example,
     * record.setProvince(p).setCity(c).setRegion(r) sets three location fields in one expression.
     */
    public ActivityRecord setActivity(String activity) {
        this.activity = activity;
        return this;
    }

    public ActivityRecord setCity(String city) {
        this.city = city;
        return this;
    }

    public ActivityRecord setContent(String content) {
        this.content = content;
        return this;
    }

    public ActivityRecord setData(String data) {
        this.data = data;
        return this;
    }

    public ActivityRecord setExamine(String examine) {
        this.examine = examine;
        return this;

    }

    public ActivityRecord setId(String id) {
        this.id = id;
        return this;
    }

    public ActivityRecord setProvince(String province) {
        this.province = province;
        return this;
    }

    public ActivityRecord setRegion(String region) {
        this.region = region;
        return this;
    }

}
