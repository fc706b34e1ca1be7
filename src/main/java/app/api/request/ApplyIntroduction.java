/*
 * Request for an application introduction keyed by a type ID. setTypeId returns this, so it can be
 * chained while the request is built.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ApplyIntroduction implements IRequestApi {

    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public ApplyIntroduction setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/classifyApply/getApplyIntroduction";
    }
}
