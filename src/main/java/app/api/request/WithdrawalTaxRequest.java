package app.api.request;

import e.m.c.i.c_2;

public final class WithdrawalTaxRequest implements c_2 {

    /**
     * The score is held as a string and is not parsed here.
     */
    private String score;

    public String getScore() {
        return score;
    }

    public WithdrawalTaxRequest setScore(String score) {
        this.score = score;
        return this;
    }

    @Override
    public String c() {
        return "my/income/getWithdrawalTax";
    }
}
