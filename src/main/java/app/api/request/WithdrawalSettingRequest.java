package app.api.request;

/**
 * 提现设置
 */

public final class WithdrawalSettingRequest implements e.m.c.i.c_2 {

    /**
     * Carries no fields, so the path alone identifies this request.
     */
    @Override
    public String c() {
        return "my/income/getWithdrawalSetting";
    }
}
