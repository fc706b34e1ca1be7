/*
 * Holds classifyId and typeId strings for the getListByRelation path. There are no paging fields,
 * unlike the list requests nearby. Each setter returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RelationListRequest implements IRequestApi {

    private String classifyId;

    /**
     * Both fields stay null until set, and neither is checked here.
     */
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public RelationListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public RelationListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/exemption/getListByRelation";
    }
}
