package app.api.request;

import e.m.c.i.c_2;

/**
 * One voucher id, null until setId is called.
 */
public final class VoucherInfoRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public VoucherInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/voucher/getVoucherInfor";
    }
}
