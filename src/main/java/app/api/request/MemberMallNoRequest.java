/*
 * Query built from onlineId, subjectId and type, all Strings with getters and chained setters. The
 * object is then used with the fixed path from getApi().
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberMallNoRequest implements IRequestApi {
    private String onlineId;
    private String subjectId;
    /**
     * Free text; nothing here limits type to a set of values.
     */
    private String type;

    public String getOnlineId() {
        return this.onlineId;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public String getType() {
        return this.type;
    }

    public MemberMallNoRequest setOnlineId(String onlineId) {
        this.onlineId = onlineId;
        return this;
    }

    public MemberMallNoRequest setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public MemberMallNoRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "member/memberMall/findMemberMallNo";
    }
}
