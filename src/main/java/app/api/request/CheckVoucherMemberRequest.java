/*
 * Request for the voucher member-check path, pairing a voucherId with a list of member strings.
 * Both are set through setters that return this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public final class CheckVoucherMemberRequest implements IRequestApi {

    /**
     * Starts as an empty list, so getMembers() returns a non-null list unless setMembers(null) is
     * called.
     */
    private List<String> members = new ArrayList<>();
    private String voucherId;

    public List<String> getMembers() {
        return members;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public CheckVoucherMemberRequest setMembers(List<String> members) {
        this.members = members;
        return this;
    }

    public CheckVoucherMemberRequest setVoucherId(String voucherId) {
        this.voucherId = voucherId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucherGrant/checkMember";
    }
}
