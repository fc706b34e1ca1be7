/*
 * Holds four String values for one order entry with chainable setters; implementing Serializable
 * lets it go through Java serialization, which its String fields all support.
 */
package com.hb.android.http.response;

import java.io.Serializable;

public class TeamOrderBean implements Serializable {
    private String createDate;
    /**
     * incomeScore is text, so sums need parsing, and Integer.parseInt("") throws
     * NumberFormatException; createDate is likewise stored unparsed.
     */
    private String incomeScore;
    private String orderNo;
    private String title;

    public String getCreateDate() {
        return createDate;
    }

    public String getIncomeScore() {
        return incomeScore;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public TeamOrderBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public TeamOrderBean setIncomeScore(String incomeScore) {
        this.incomeScore = incomeScore;
        return this;
    }

    public TeamOrderBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public TeamOrderBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
