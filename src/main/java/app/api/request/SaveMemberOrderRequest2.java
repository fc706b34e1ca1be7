/*
 * Request for member/saveMmemberOrderNew with string activityId, type and memberLevel, each with a
 * getter and a setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveMemberOrderRequest2 implements IRequestApi {

    private String activityId;
    private String type;

    public String getActivityId() {
        return activityId;
    }

    public String getType() {
        return type;
    }

    public SaveMemberOrderRequest2 setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public SaveMemberOrderRequest2 setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/saveMmemberOrderNew";
    }

    /**
     * memberLevel is declared after getApi but is a field like the others, null until
     * setMemberLevel is called.
     */
    private String memberLevel;

    public String getMemberLevel() {
        return memberLevel;
    }

    public SaveMemberOrderRequest2 setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }
}
