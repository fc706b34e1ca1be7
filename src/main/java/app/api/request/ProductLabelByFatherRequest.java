package app.api.request;

import e.m.c.i.c_2;

public final class ProductLabelByFatherRequest implements c_2 {
    private String fatherid;

    public String getFatherid() {
        return fatherid;
    }

    public ProductLabelByFatherRequest setFatherid(String fatherid) {
        this.fatherid = fatherid;
        return this;
    }

    /**
     * Returns the same path string as ProductLabelVersionRequest. The only difference is the
     * fatherid field.
     */
    @Override
    public String c() {
        return "new/common/getProductLabelByVersion";
    }
}
