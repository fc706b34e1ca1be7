/*
 * Request that grants one voucher, by ID, to a list of member identifiers. It has the same fields
 * as CheckVoucherMember but a different endpoint.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.List;

import com.hjq.http.config.IRequestApi;

public final class VoucherGrant implements IRequestApi {
    
    /**
     * Starts empty rather than null. getMembers returns the stored list itself, so adding to it
     * changes what this request carries.
     */
    private List<String> members = new ArrayList<>();
    private String voucherId;

    public List<String> getMembers() {
        return members;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public VoucherGrant setMembers(List<String> members) {
        this.members = members;
        return this;
    }

    public VoucherGrant setVoucherId(String voucherId) {
        this.voucherId = voucherId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucherGrant/voucherGrant";
    }
}
