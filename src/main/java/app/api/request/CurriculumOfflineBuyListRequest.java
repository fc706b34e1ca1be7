/*
 * Request for the offline-course purchase-list path. It carries a classifyId and a typeId to
 * narrow the list, plus pageNo and pageSize for paging. Each value is set through a setter that
 * returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CurriculumOfflineBuyListRequest implements IRequestApi {

    private String classifyId;
    /**
     * The paging fields are ints, so a request built without setPageNo and setPageSize carries 0
     * for both rather than null.
     */
    private int pageNo;
    private int pageSize;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTypeId() {
        return typeId;
    }

    public CurriculumOfflineBuyListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public CurriculumOfflineBuyListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CurriculumOfflineBuyListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CurriculumOfflineBuyListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/curriculumOfflineBuyList";
    }
}
