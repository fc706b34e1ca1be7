package app.api.request;

import e.m.c.i.c_2;

/**
 * The score is a string, so any number formatting happens before setScore.
 */
public final class WithdrawalTaxRequest2 implements c_2 {

    private String score;

    public String getScore() {
        return score;
    }

    public WithdrawalTaxRequest2 setScore(String score) {
        this.score = score;
        return this;
    }

    @Override
    public String c() {
        return "my/income/getIncomeWithdrawalTax";
    }
}
