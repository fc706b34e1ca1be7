/*
 * Holds an annual amount with start and end bounds, all kept as unparsed text; each setter returns
 * this so the three can be set in one chained expression, and the class is Java-serializable.
 */
package app.model;

import java.io.Serializable;

public class AnnualAmountRange implements Serializable {

    private String annualAmount;
    private String end;
    private String start;

    public String getAnnualAmount() {
        return this.annualAmount;
    }

    public String getEnd() {
        return this.end;
    }

    public String getStart() {
        return this.start;
    }

    public AnnualAmountRange setAnnualAmount(String annualAmount) {
        this.annualAmount = annualAmount;
        return this;
    }

    public AnnualAmountRange setEnd(String end) {
        this.end = end;
        return this;
    }

    public AnnualAmountRange setStart(String start) {
        this.start = start;
        return this;
    }
}
