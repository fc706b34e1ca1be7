/*
 * Request that sends one voucher ID with a list of member identifiers to the voucher member check
 * endpoint.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.List;

import com.hjq.http.config.IRequestApi;

public final class CheckVoucherMember implements IRequestApi {

    /**
     * Starts as an empty list, so getMembers returns non-null unless setMembers(null) was called.
     * The returned list is the stored reference, so adding to it changes this request.
     */
    private List<String> members = new ArrayList<>();
    private String voucherId;

    public List<String> getMembers() {
        return members;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public CheckVoucherMember setMembers(List<String> members) {
        this.members = members;
        return this;
    }

    public CheckVoucherMember setVoucherId(String voucherId) {
        this.voucherId = voucherId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucherGrant/checkMember";
    }
}
