/*
 * Request for member/signIn/signInHistoryList with one string signInDate; the date is kept as text
 * in whatever format the caller passes.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SignInHistoryRequest2 implements IRequestApi {

    private String signInDate;

    public String getSignInDate() {
        return signInDate;
    }

    public SignInHistoryRequest2 setSignInDate(String signInDate) {
        this.signInDate = signInDate;
        return this;
    }

    @Override
    public String getApi() {
        return "member/signIn/signInHistoryList";
    }
}
