/*
 * Holds one order row as four String fields with chainable setters; because it implements
 * Serializable and every field is a String, default Java serialization can write it.
 */
package app.model;

import java.io.Serializable;

public class OrderRecord implements Serializable {
    private String createDate;
    /**
     * incomeScore is text, so summing it over several records needs parsing by the caller.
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

    /**
     * createDate is stored as given, with no format check.
     */
    public OrderRecord setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public OrderRecord setIncomeScore(String incomeScore) {
        this.incomeScore = incomeScore;
        return this;
    }

    public OrderRecord setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderRecord setTitle(String title) {
        this.title = title;
        return this;
    }
}
