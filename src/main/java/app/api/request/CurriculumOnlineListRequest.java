/*
 * Builds a paged query for the curriculumOnlineHaveList path from two string filters, classifyId
 * and typeId, plus a page number and size. Every setter stores its argument and returns this, so a
 * request is built in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CurriculumOnlineListRequest implements IRequestApi {

    private String classifyId;

    /**
     * An int defaults to 0, and setPageNo(2).setPageSize(20) stores exactly 2 and 20, because no
     * range check is applied; negatives pass through unchanged too.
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

    public CurriculumOnlineListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public CurriculumOnlineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CurriculumOnlineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CurriculumOnlineListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/curriculumOnlineHaveList";
    }
}
