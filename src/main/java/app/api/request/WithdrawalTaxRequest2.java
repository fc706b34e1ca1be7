/*
 * Request for my/income/getIncomeWithdrawalTax carrying one score value held as a String, so any
 * numeric amount is passed as text.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class WithdrawalTaxRequest2 implements IRequestApi {

    private String score;

    public String getScore() {
        return score;
    }

    public WithdrawalTaxRequest2 setScore(String score) {
        this.score = score;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/getIncomeWithdrawalTax";
    }
}
