package app.api.request;

import e.m.c.i.c_2;

public final class ChildLabelRequest implements c_2{

    /**
     * The field is spelled fatherid, unlike the FatherId accessors. Anything reading by field name
     * sees fatherid.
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
    public String c() {
        return "new/common/getProductChildLabelByFatherId";
    }
}
