package app.api.request;

import e.m.c.i.c_2;

/**
 * The sign-in date is a string, so its format is set by the caller.
 */
public final class SignInHistoryRequest2 implements c_2 {

    private String signInDate;

    public String getSignInDate() {
        return signInDate;
    }

    public SignInHistoryRequest2 setSignInDate(String signInDate) {
        this.signInDate = signInDate;
        return this;
    }

    @Override
    public String c() {
        return "member/signIn/signInHistoryList";
    }
}
