/*
 * Request for the income-withdrawal path with two groups of string fields, each set by a setter
 * that returns this. The first group (accountId, score, taxIdNumber, taxMobile, taxName) also has
 * getters. The second group (payId, points, name, idNumber, phone) has setters only. The groups
 * are separate fields, so filling one group leaves the other null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class IncomeWithdrawalRequest implements IRequestApi {

    /**
     * First group: the values stay null until set and are stored without any check of format or
     * length.
     */
    private String accountId;
    private String score;
    private String taxIdNumber;
    private String taxMobile;
    private String taxName;

    public String getAccountId() {
        return accountId;
    }

    public String getScore() {
        return score;
    }

    public String getTaxIdNumber() {
        return taxIdNumber;
    }

    public String getTaxMobile() {
        return taxMobile;
    }

    public String getTaxName() {
        return taxName;
    }

    public IncomeWithdrawalRequest setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public IncomeWithdrawalRequest setScore(String score) {
        this.score = score;
        return this;
    }

    public IncomeWithdrawalRequest setTaxIdNumber(String taxIdNumber) {
        this.taxIdNumber = taxIdNumber;
        return this;
    }

    public IncomeWithdrawalRequest setTaxMobile(String taxMobile) {
        this.taxMobile = taxMobile;
        return this;
    }

    public IncomeWithdrawalRequest setTaxName(String taxName) {
        this.taxName = taxName;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/incomeWithdrawal";
    }

    /**
     * Second group, written only through the setters below. setName writes name and leaves taxName
     * unchanged, and likewise setPoints leaves score unchanged.
     */
    private String payId;
    private String points;
    private String name;
    private String idNumber;
    private String phone;

    public IncomeWithdrawalRequest setPayId(String payId) {
        this.payId = payId;
        return this;
    }

    public IncomeWithdrawalRequest setPoints(String points) {
        this.points = points;
        return this;
    }

    public IncomeWithdrawalRequest setName(String name) {
        this.name = name;
        return this;
    }

    public IncomeWithdrawalRequest setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public IncomeWithdrawalRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
