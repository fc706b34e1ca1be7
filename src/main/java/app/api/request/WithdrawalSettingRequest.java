package app.api.request;

/**
 * 提现设置
 */

public final class WithdrawalSettingRequest implements com.hjq.http.config.IRequestApi {

    /**
     * Carries no fields, so the path alone identifies this request.
     */
    @Override
    public String getApi() {
        return "my/income/getWithdrawalSetting";
    }
}
