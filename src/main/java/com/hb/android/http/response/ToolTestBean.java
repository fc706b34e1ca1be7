/*
 * Holds start, end and annualAmount as Strings with chainable setters, and implements Serializable
 * so it can go through Java serialization.
 */
package com.hb.android.http.response;

import java.io.Serializable;

public class ToolTestBean implements Serializable {

    /**
     * annualAmount is text, so arithmetic needs parsing; nothing checks that start precedes end.
     */
    private String annualAmount;
    private String end;
    private String start;

    public String getAnnualAmount() {
        return annualAmount;
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

    public ToolTestBean setAnnualAmount(String annualAmount) {
        this.annualAmount = annualAmount;
        return this;
    }

    public ToolTestBean setEnd(String end) {
        this.end = end;
        return this;
    }

    public ToolTestBean setStart(String start) {
        this.start = start;
        return this;
    }
}
