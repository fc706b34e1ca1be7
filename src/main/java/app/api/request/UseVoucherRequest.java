/*
 * Request for the use-voucher path holding an email and a voucher id. Both are set through setters
 * that return this, and both stay null if not set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UseVoucherRequest implements IRequestApi {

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
    public String getApi() {
        return "new/voucher/useVoucher";
    }
}
