/*
 * Holds an activityId, a timeType and a toolType for a tool-rental sign-up order, and names the
 * path it is sent to. Each setter returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 工具租赁报名
 */
public final class SaveToolOrderRequest implements IRequestApi {

    private String activityId;
    /**
     * timeType and toolType are Strings, so any numeric code has to be passed as text; nothing
     * here restricts them to a range.
     */
    private String timeType;
    private String toolType;

    public String getActivityId() {
        return activityId;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getToolType() {
        return toolType;
    }

    public SaveToolOrderRequest setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public SaveToolOrderRequest setTimeType(String timeType) {
        this.timeType = timeType;
        return this;
    }

    public SaveToolOrderRequest setToolType(String toolType) {
        this.toolType = toolType;
        return this;
    }

    @Override
    public String getApi() {
        return "tool/order/saveToolOrder";
    }
}
