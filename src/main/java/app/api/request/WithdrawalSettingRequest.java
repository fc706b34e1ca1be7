/*
 * A parameterless request whose only content is the withdrawal-settings path from getApi.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 提现设置
 */

public final class WithdrawalSettingRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/income/getWithdrawalSetting";
    }
}
