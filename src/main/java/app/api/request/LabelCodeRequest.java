package app.api.request;

import e.m.c.i.c_2;

public final class LabelCodeRequest implements c_2{

    /**
     * Lower-case fatherid as in ChildLabelRequest, while the accessors still say FatherId.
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
    public String c() {
        return "new/common/getProductLabelCodeByFatherId";
    }
}
