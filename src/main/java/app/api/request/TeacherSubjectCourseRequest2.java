/*
 * Paged request for school/teacher/findTeacherSubjectAndOnlineCourse keyed by a string id, with
 * int pageNo and pageSize.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeacherSubjectCourseRequest2 implements IRequestApi {

    /**
     * id is null until set, and pageNo and pageSize read 0 until set. Setters store any int, e.g.
     * setPageSize(-1) is kept as -1.
     */
    private String id;
    private int pageNo;
    private int pageSize;

    public String getId() {
        return id;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public TeacherSubjectCourseRequest2 setId(String id) {
        this.id = id;
        return this;
    }

    public TeacherSubjectCourseRequest2 setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public TeacherSubjectCourseRequest2 setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/findTeacherSubjectAndOnlineCourse";
    }
}
