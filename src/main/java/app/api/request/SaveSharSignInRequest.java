/*
 * Posts to member/signIn/saveMemberSharSignIn with only the signInExamId string. The value is null
 * until setSignInExamId runs, and that setter returns this to allow chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveSharSignInRequest implements IRequestApi {

    private String signInExamId;

    public String getSignInExamId() {
        return signInExamId;
    }

    public SaveSharSignInRequest setSignInExamId(String signInExamId) {
        this.signInExamId = signInExamId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/signIn/saveMemberSharSignIn";
    }
}
