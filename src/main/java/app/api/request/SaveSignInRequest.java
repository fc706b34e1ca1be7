package app.api.request;

import e.m.c.i.c_2;

/**
 * answer and signInExamId are set independently. Nothing here requires both before the request is
 * used.
 */
public final class SaveSignInRequest implements c_2{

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
    public String c() {
        return "member/signIn/saveMemberSignIn";
    }
}
