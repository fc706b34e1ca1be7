/*
 * Updates a withdrawal account record with bank, account name, account number, account type, id
 * and openid values. Every setter returns this for chaining, and each field stays null unless set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateWithdrawalAccount implements IRequestApi {


    private String accountBank;
    private String accountName;
    private String accountNo;
    /**
     * accountType is a String, so whatever type value is expected must be passed as text, and
     * nothing here restricts it.
     */
    private String accountType;
    private String id;
    /**
     * openid is stored alongside the bank fields with no rule linking them, so the caller decides
     * which fields to fill for a given account type.
     */
    private String openid;

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public UpdateWithdrawalAccount setAccountBank(String accountBank) {
        this.accountBank = accountBank;
        return this;
    }

    public UpdateWithdrawalAccount setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public UpdateWithdrawalAccount setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public UpdateWithdrawalAccount setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public UpdateWithdrawalAccount setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateWithdrawalAccount setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/updateWithdrawalAccountNumber";
    }
}
