package app.api.request;

import e.m.c.i.c_2;

public final class UseVoucherRequest implements c_2 {

    /**
     * email and id stay null until set, and both are stored as given, with no checks.
     */
    private String email;
    private String id;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public UseVoucherRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public UseVoucherRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/voucher/useVoucher";
    }
}
