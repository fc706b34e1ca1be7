package app.api.request;

import e.m.c.i.c_2;

public final class SignInHistoryRequest implements c_2{

    /**
     * signInDate is a plain String, and its date format is not checked here.
     */
    private String signInDate;

    public String getSignInDate() {
        return signInDate;
    }

    public SignInHistoryRequest setSignInDate(String signInDate) {
        this.signInDate = signInDate;
        return this;
    }

    @Override
    public String c() {
        return "member/signIn/getSignInHistoryByDay";
    }
}
