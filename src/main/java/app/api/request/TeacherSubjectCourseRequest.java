package app.api.request;

import e.m.c.i.c_2;

/**
 * Paging only. Both values default to 0 and are stored without range checks.
 */
public final class TeacherSubjectCourseRequest implements c_2 {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public TeacherSubjectCourseRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public TeacherSubjectCourseRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/findTeacherSubjectCourse";
    }
}
