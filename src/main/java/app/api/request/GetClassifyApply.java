/*
 * Request for a classify application by type ID, built with a chained setter. Leaving typeId unset
 * keeps it null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class GetClassifyApply implements IRequestApi {
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public GetClassifyApply setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/classifyApply/getApply";
    }
}
