/*
 * Carries score and points as Strings for the path from getApi(). Both have chained setters, but
 * only score has a getter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class WithdrawalTaxRequest implements IRequestApi {

    private String score;

    public String getScore() {
        return score;
    }

    public WithdrawalTaxRequest setScore(String score) {
        this.score = score;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/getWithdrawalTax";
    }

    /**
     * Declared after getApi() but part of the same request.
     */
    private String points;

    public WithdrawalTaxRequest setPoints(String points) {
        this.points = points;
        return this;
    }
}
