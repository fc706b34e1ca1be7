/*
 * Request for exemption information identified by a classify ID and a type ID. Both setters return
 * this, and an unset ID stays null. The two IDs are independent fields, so setting one never fills
 * the other.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ExemptionInfo implements IRequestApi {

    private String classifyId;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public ExemptionInfo setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public ExemptionInfo setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/exemption/exemptionInfor";
    }
}
