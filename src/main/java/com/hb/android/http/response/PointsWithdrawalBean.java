/*
 * One flat holder of fourteen String values, such as account fields, cashPrice, cashScore and
 * status, each stored and returned unchanged with no validation or conversion.
 */
package com.hb.android.http.response;

/**
 * Setters come in two styles: setArea, setCreateDate, setMobile, setScoreType and setZskType
 * return this and can be chained, while the other nine return void.
 */
public final class PointsWithdrawalBean {

    private String accountBank;
    private String accountName;
    /**
     * accountNo is kept as a plain String; the getter applies no masking or formatting, and the
     * same holds for mobile.
     */
    private String accountNo;
    private String accountType;
    private String area;
    /**
     * cashPrice and cashScore are both Strings and nothing here links them, so no conversion
     * between score and price is done in this class.
     */
    private String cashPrice;
    private String cashScore;
    private String createDate;
    private String id;
    private String mobile;
    private String scoreType;
    /**
     * status is free text; whatever value was set comes back unchanged, so callers compare it
     * against the values they expect.
     */
    private String status;
    private String withdrawNo;
    private String zskType;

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

    public PointsWithdrawalBean setArea(String area) {
        this.area = area;
        return this;
    }

    public void setCashPrice(String cashPrice) {
        this.cashPrice = cashPrice;
    }

    public void setCashScore(String cashScore) {
        this.cashScore = cashScore;
    }

    public PointsWithdrawalBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PointsWithdrawalBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public PointsWithdrawalBean setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public PointsWithdrawalBean setZskType(String zskType) {
        this.zskType = zskType;
        return this;
    }
}
