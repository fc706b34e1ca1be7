/*
 * Holds one action record as a set of text fields: every value, including the flags and the time,
 * is a String. Each setter stores its argument unchanged and returns this, so a record can be
 * built in one chained expression. Each getter returns the last value set, or null for a field
 * never set.
 */
package app.model;

public final class ActionLog {
    private String goStatus;
    private String goType;
    private String goTypeId;
    private String key;
    private String memberLevel;
    private String mobileFlag;
    private String passFlag;
    /**
     * Time is kept as text with no parsing, so its format is whatever the caller supplies.
     */
    private String time;
    private String uid;
    /** 一键登录后的跳转："1" 跳转 */
    private String jumpFlag;
    /**
     * jumpType and jumpId sit beside jumpFlag, but no method ties them together, so setting the
     * flag neither fills nor checks them.
     */
    private String jumpType;
    private String jumpId;

    public String getGoStatus() {
        return goStatus;
    }

    public String getGoType() {
        return goType;
    }

    public String getGoTypeId() {
        return goTypeId;
    }

    public String getKey() {
        return key;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMobileFlag() {
        return mobileFlag;
    }

    public String getPassFlag() {
        return passFlag;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    /**
     * No setter checks for null or empty input; passing null simply clears the field.
     */
    public ActionLog setGoStatus(String goStatus) {
        this.goStatus = goStatus;
        return this;
    }

    public ActionLog setGoType(String goType) {
        this.goType = goType;
        return this;
    }

    public ActionLog setGoTypeId(String goTypeId) {
        this.goTypeId = goTypeId;
        return this;
    }

    public ActionLog setKey(String key) {
        this.key = key;
        return this;
    }

    public ActionLog setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }

    public ActionLog setMobileFlag(String mobileFlag) {
        this.mobileFlag = mobileFlag;
        return this;
    }

    public ActionLog setPassFlag(String passFlag) {
        this.passFlag = passFlag;
        return this;
    }

    public ActionLog setTime(String time) {
        this.time = time;
        return this;
    }

    /**
     * Returns this, so a chain such as new ActionLog().setUid(a).setTime(b) fills one record.
     */
    public ActionLog setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getJumpFlag() {
        return jumpFlag;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public ActionLog setJumpFlag(String jumpFlag) {
        this.jumpFlag = jumpFlag;
        return this;
    }

    public ActionLog setJumpType(String jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public ActionLog setJumpId(String jumpId) {
        this.jumpId = jumpId;
        return this;
    }
}
