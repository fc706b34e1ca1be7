/*
 * Requests one page of a course-purchase list, filtered by classifyId and typeId; every setter
 * returns this so the four values can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 课程购买列表
 */
public final class CurriculumBuyListRequest implements IRequestApi {

    private String classifyId;
    /**
     * pageNo and pageSize are ints, so an unset one reads as 0 rather than null; the class does
     * not fix whether paging starts at 0 or 1, so callers should set both.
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

    public CurriculumBuyListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public CurriculumBuyListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CurriculumBuyListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CurriculumBuyListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/curriculumBuyList";
    }
}
