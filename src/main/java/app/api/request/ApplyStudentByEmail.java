package app.api.request;

import e.m.c.i.c_2;

/**
 * The address is stored exactly as given. No format check happens here.
 */
public final class ApplyStudentByEmail implements c_2 {

    private String sendEmail;

    public String getSendEmail() {
        return sendEmail;
    }

    public ApplyStudentByEmail setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    @Override
    public String c() {
        return "school/student/applyForStudentByEmail";
    }
}
