/*
 * Request that submits a student application carrying one email value. setSendEmail returns the
 * same instance for chaining, and an unset value stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ApplyStudentByEmail implements IRequestApi {

    private String sendEmail;

    public String getSendEmail() {
        return sendEmail;
    }

    public ApplyStudentByEmail setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    @Override
    public String getApi() {
        return "school/student/applyForStudentByEmail";
    }
}
