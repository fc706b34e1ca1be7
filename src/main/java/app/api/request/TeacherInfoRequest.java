/*
 * Carries one type string for the teacherInfor path. The setter stores it unchanged and returns
 * this request.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeacherInfoRequest implements IRequestApi {

    private String type;

    public String getType() {
        return type;
    }

    public TeacherInfoRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/teacherInfor";
    }
}
