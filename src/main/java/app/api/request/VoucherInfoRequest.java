/*
 * Request for new/voucher/getVoucherInfor with a single string id, null until set by the chaining
 * setId.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class VoucherInfoRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public VoucherInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucher/getVoucherInfor";
    }
}
