package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields. The request is identified only by the path below.
 */
public final class FindWithdrawalAccountNumber implements c_2 {

    @Override
    public String c() {
        return "my/income/findWithdrawalAccountNumber";
    }
}
