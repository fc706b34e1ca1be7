/*
 * Query with four String fields (onlineId, onlineSource, subjectId, type), each with a getter and
 * a setter that returns this so calls chain. getApi() returns a fixed path and reads none of them.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberMallRequest implements IRequestApi {
    private String onlineId;
    /**
     * The one field this query adds beyond the onlineId, subjectId and type that
     * MemberMallNoRequest also carries.
     */
    private String onlineSource;
    private String subjectId;
    private String type;

    public String getOnlineId() {
        return this.onlineId;
    }

    public String getOnlineSource() {
        return this.onlineSource;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public String getType() {
        return this.type;
    }

    public MemberMallRequest setOnlineId(String onlineId) {
        this.onlineId = onlineId;
        return this;
    }

    public MemberMallRequest setOnlineSource(String onlineSource) {
        this.onlineSource = onlineSource;
        return this;
    }

    public MemberMallRequest setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public MemberMallRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberMall/findMemberMall";
    }
}
