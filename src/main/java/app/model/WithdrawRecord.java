/*
 * Holds one withdrawal record: payee account details, amounts in cash and in score, a date, a
 * mobile number, status codes and a serial number. All values are Strings, including cashPrice and
 * cashScore, so amounts must be parsed before arithmetic. The setters for zskType, area,
 * createDate, mobile and scoreType return the record for chaining; the rest return void.
 */
package app.model;

/**
 * 解析提现记录数据
 */
public final class WithdrawRecord {
    private String accountBank;
    private String accountName;
    /**
     * An account number kept as text, so leading zeros survive; parsing it as a number would drop
     * them.
     */
    private String accountNo;
    private String accountType;
    private String area;
    /**
     * cashPrice and cashScore are separate amounts, and nothing here converts one into the other.
     */
    private String cashPrice;
    private String cashScore;
    private String createDate;
    private String id;
    private String mobile;
    private String scoreType;
    /**
     * status and zskType are independent fields, and setting status does not update zskType.
     */
    private String status;
    /**
     * withdrawNo is separate from id. Each has its own setter, and neither is generated here.
     */
    private String withdrawNo;
    private String zskType; // 用于控制提现状态的显示：分别为提现金额/提现观众豆和提现成功/提现中

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public WithdrawRecord setZskType(String zskType) {
        this.zskType = zskType;
        return this;
    }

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

    public String getArea() {
        return area;
    }

    public String getCashPrice() {
        return cashPrice;
    }

    public String getCashScore() {
        return cashScore;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public String getZskType() {
        return zskType;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public WithdrawRecord setArea(String area) {
        this.area = area;
        return this;
    }

    public void setCashPrice(String cashPrice) {
        this.cashPrice = cashPrice;
    }

    public void setCashScore(String cashScore) {
        this.cashScore = cashScore;
    }

    public WithdrawRecord setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public WithdrawRecord setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public WithdrawRecord setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
