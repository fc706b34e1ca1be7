/*
 * Paged request with only pageNo and pageSize, both 0 until set. The setters return this so they
 * chain, and getApi() is fixed. There are no filter fields, so paging alone shapes the request.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeacherSubjectCourseRequest implements IRequestApi {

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
    public String getApi() {
        return "school/teacher/findTeacherSubjectCourse";
    }
}
