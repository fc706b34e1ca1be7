/*
 * Paged request for school/student/studentList with a string name and int pageNo and pageSize, all
 * set by chaining setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class StudentListRequest implements IRequestApi {

    /**
     * name starts null and the page fields start at 0; setters store values as given with no range
     * check.
     */
    private String name;
    private int pageNo;
    private int pageSize;

    public String getName() {
        return name;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public StudentListRequest setName(String name) {
        this.name = name;
        return this;
    }

    public StudentListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public StudentListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "school/student/studentList";
    }
}
