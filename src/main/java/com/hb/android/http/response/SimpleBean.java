/*
 * Holds one Irr object with two interest values stored as Strings; every setter returns its own
 * object for chaining.
 */
package com.hb.android.http.response;

public final class SimpleBean {

    private Irr irr;

    public Irr getIrr() {
        return irr;
    }

    public SimpleBean setIrr(Irr irr) {
        this.irr = irr;
        return this;
    }

    /**
     * Irr is an inner, non-static class, so code outside SimpleBean must create it through an
     * instance, as bean.new Irr().
     */
    public class Irr {

        private String compoundInterest;
        private String simpleInterest;

        public String getCompoundInterest() {
            return compoundInterest;
        }

        public String getSimpleInterest() {
            return simpleInterest;
        }

        public Irr setCompoundInterest(String compoundInterest) {
            this.compoundInterest = compoundInterest;
            return this;
        }

        public Irr setSimpleInterest(String simpleInterest) {
            this.simpleInterest = simpleInterest;
            return this;
        }
    }
}
