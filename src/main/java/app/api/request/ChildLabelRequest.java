/*
 * Looks up child labels via new/common/getProductChildLabelByFatherId for one parent id;
 * setFatherId returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ChildLabelRequest implements IRequestApi{

    /**
     * The field is spelled fatherid in lower case, while its accessors use FatherId.
     */
    private String fatherid;

    public String getFatherId() {
        return fatherid;
    }

    public ChildLabelRequest setFatherId(String fatherId) {
        this.fatherid = fatherId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/getProductChildLabelByFatherId";
    }
}
