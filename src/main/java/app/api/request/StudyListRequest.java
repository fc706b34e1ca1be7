/*
 * Pages through my/student/findStudyList with a type string and int page size and number, each set
 * by a setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class StudyListRequest implements IRequestApi {
    /**
     * type starts null while pageSize and pageNo start at 0, so a request built without calling
     * any setter carries those defaults.
     */
    private String type;

    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 当前页码
     */
    private int pageNo;


    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public StudyListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public StudyListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public StudyListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/student/findStudyList";
    }
}
