/*
 * Fetches details from school/teacher/teacherSubjectDetails for one id, stored by setId, which
 * returns this so it can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeacherSubjectDetailsRequest implements IRequestApi {
    private String id;

    public String getId() {
        return id;
    }

    public TeacherSubjectDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/teacherSubjectDetails";
    }
}
