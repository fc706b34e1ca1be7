/*
 * Fetches label codes from new/common/getProductLabelCodeByFatherId for one parent id, built
 * through the chained setFatherId.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class LabelCodeRequest implements IRequestApi{

    /**
     * The field is spelled fatherid in lower case, while getFatherId and setFatherId capitalise
     * it.
     */
    private String fatherid;

    public String getFatherId() {
        return fatherid;
    }

    public LabelCodeRequest setFatherId(String fatherId) {
        this.fatherid = fatherId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/getProductLabelCodeByFatherId";
    }
}
