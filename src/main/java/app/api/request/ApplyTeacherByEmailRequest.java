package app.api.request;

import e.m.c.i.c_2;

/**
 * Email address and type. Neither setter checks its value, so null or blank input is stored as
 * given.
 */
public final class ApplyTeacherByEmailRequest implements c_2 {

    private String sendEmail;
    private String type;

    public String getSendEmail() {
        return sendEmail;
    }

    public String getType() {
        return type;
    }

    public ApplyTeacherByEmailRequest setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    public ApplyTeacherByEmailRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Constant path string.
     */
    @Override
    public String c() {
        return "school/teacher/applyForTeacherByEmail";
    }
}
