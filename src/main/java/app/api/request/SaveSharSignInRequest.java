package app.api.request;

import e.m.c.i.c_2;

public final class SaveSharSignInRequest implements c_2 {

    /**
     * Null until set. The setter stores any value unchecked, including an empty one.
     */
    private String signInExamId;

    public String getSignInExamId() {
        return signInExamId;
    }

    public SaveSharSignInRequest setSignInExamId(String signInExamId) {
        this.signInExamId = signInExamId;
        return this;
    }

    @Override
    public String c() {
        return "member/signIn/saveMemberSharSignIn";
    }
}
