package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so the path string from c() is its whole content.
 */
public final class ProductLabelVersionRequest implements c_2 {
    @Override
    public String c() {
        return "new/common/getProductLabelByVersion";
    }
}
