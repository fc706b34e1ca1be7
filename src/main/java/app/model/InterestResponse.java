/*
 * Wraps one InterestDetail holding two String values, compoundInterest and simpleInterest. The
 * wrapper stores it in a field named irr but exposes it through getInterest and setInterest, and
 * both levels return this from their setters.
 */
package app.model;

public final class InterestResponse {
    /**
     * Read and written only by getInterest and setInterest, so accessor names and field name
     * differ; irr stays null until setInterest runs.
     */
    private InterestDetail irr;

    public InterestDetail getInterest() {
        return irr;
    }

    public InterestResponse setInterest(InterestDetail interest) {
        this.irr = interest;
        return this;
    }


    /**
     * A non-static inner class, so Java source must create it through an InterestResponse
     * instance; both values are text and need parsing before arithmetic.
     */
    public class InterestDetail {
        private String compoundInterest;
        private String simpleInterest;

        public String getCompoundInterest() {
            return compoundInterest;
        }

        public String getSimpleInterest() {
            return simpleInterest;
        }

        public InterestDetail setCompoundInterest(String compoundInterest) {
            this.compoundInterest = compoundInterest;
            return this;
        }

        public InterestDetail setSimpleInterest(String simpleInterest) {
            this.simpleInterest = simpleInterest;
            return this;
        }
    }
}
