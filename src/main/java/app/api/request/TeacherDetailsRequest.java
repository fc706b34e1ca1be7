/*
 * Carries a teacher id to the teacher-detail path; the chained setter stores it, and it stays null
 * if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 老师详情
 */
public final class TeacherDetailsRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public TeacherDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/teacherDetails";
    }
}
