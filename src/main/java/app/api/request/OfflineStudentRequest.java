/*
 * Paged request for my/student/findStudentSchoolOffline carrying only pageNo and pageSize. Both
 * read 0 until set, and the setters accept any int, including negatives, without checks.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OfflineStudentRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public OfflineStudentRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OfflineStudentRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "my/student/findStudentSchoolOffline";
    }
}
