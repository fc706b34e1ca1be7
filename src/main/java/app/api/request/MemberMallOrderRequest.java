/*
 * Order request built from activityId, mallId and timeType, plus comboId and packageType declared
 * after getApi(), all set through chained setters. Nothing here fills defaults, so fields left
 * unset stay null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberMallOrderRequest implements IRequestApi {
    private String activityId;
    private String mallId;
    private String timeType;

    public String getActivityId() {
        return this.activityId;
    }

    public String getMallId() {
        return this.mallId;
    }

    public String getTimeType() {
        return this.timeType;
    }

    public MemberMallOrderRequest setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public MemberMallOrderRequest setMallId(String mallId) {
        this.mallId = mallId;
        return this;
    }

    public MemberMallOrderRequest setTimeType(String timeType) {
        this.timeType = timeType;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberMall/memberMallOrder";
    }

    /**
     * These two fields sit below getApi() but belong to the same payload. They follow the same
     * getter and chained-setter pattern as the fields above.
     */
    private String comboId;
    private String packageType;

    public String getComboId() {
        return comboId;
    }

    public MemberMallOrderRequest setComboId(String comboId) {
        this.comboId = comboId;
        return this;
    }

    public String getPackageType() {
        return packageType;
    }

    public MemberMallOrderRequest setPackageType(String packageType) {
        this.packageType = packageType;
        return this;
    }
}
