/*
 * Parameterless request that fetches the withdrawal account number from its fixed income endpoint.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class FindWithdrawalAccountNumber implements IRequestApi {

    @Override
    public String getApi() {
        return "my/income/findWithdrawalAccountNumber";
    }
}
