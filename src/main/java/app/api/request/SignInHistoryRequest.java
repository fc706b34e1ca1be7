/*
 * Fetches sign-in history for one day from member/signIn/getSignInHistoryByDay; signInDate is a
 * plain string, so its format is decided by the caller.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SignInHistoryRequest implements IRequestApi{

    private String signInDate;

    public String getSignInDate() {
        return signInDate;
    }

    public SignInHistoryRequest setSignInDate(String signInDate) {
        this.signInDate = signInDate;
        return this;
    }

    @Override
    public String getApi() {
        return "member/signIn/getSignInHistoryByDay";
    }
}
