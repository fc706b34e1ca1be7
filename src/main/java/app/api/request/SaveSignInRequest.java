/*
 * Submits a sign-in to member/signIn/saveMemberSignIn with an answer and the signInExamId it
 * belongs to. Both strings stay null until set, and both setters return this so they chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveSignInRequest implements IRequestApi{

    private String answer;
    private String signInExamId;

    public String getAnswer() {
        return answer;
    }

    public String getSignInExamId() {
        return signInExamId;
    }

    public SaveSignInRequest setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    public SaveSignInRequest setSignInExamId(String signInExamId) {
        this.signInExamId = signInExamId;
        return this;
    }

    @Override
    public String getApi() {
        return "member/signIn/saveMemberSignIn";
    }
}
