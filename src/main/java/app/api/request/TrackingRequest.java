/*
 * Reports one usage event to the statistics tracking path with three strings: numberNo, objectId
 * and source. Each setter returns this, so the whole event can be built in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 上传到服务器数据统计
 */
public final class TrackingRequest implements IRequestApi {

    /**
     * All three fields are Strings and start out null; nothing here requires all of them to be set
     * before sending.
     */
    private String numberNo;
    private String objectId;
    private String source;

    public String getNumberNo() {
        return numberNo;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getSource() {
        return source;
    }

    public TrackingRequest setNumberNo(String numberNo) {
        this.numberNo = numberNo;
        return this;
    }

    public TrackingRequest setObjectId(String objectId) {
        this.objectId = objectId;
        return this;
    }

    public TrackingRequest setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public String getApi() {
        return "statistics/comAppOperation/tracking";
    }
}
