/*
 * Describes a request for school/teacher/applyForTeacherByEmail that carries two string values,
 * sendEmail and type. Both are set through chaining setters that return the same object.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ApplyTeacherByEmailRequest implements IRequestApi {

    private String sendEmail;
    private String type;

    public String getSendEmail() {
        return sendEmail;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns this so calls chain, e.g. new
     * ApplyTeacherByEmailRequest().setSendEmail(e).setType(t); any field not set stays null.
     */
    public ApplyTeacherByEmailRequest setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
        return this;
    }

    public ApplyTeacherByEmailRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/applyForTeacherByEmail";
    }
}
