/*
 * Holds an activityId and a type for creating a member payment order, and names the path that
 * receives them. Both setters chain by returning this, and unset values stay null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 保存会员生成支付订单
 */
public final class SaveMemberOrderRequest implements IRequestApi {

    private String activityId;
    private String type;

    public String getActivityId() {
        return activityId;
    }

    public String getType() {
        return type;
    }

    public SaveMemberOrderRequest setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public SaveMemberOrderRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/saveMmemberOrderNew";
    }
}
