/*
 * Builds a paged query for the findCurriculumList path from classifyId and typeId strings plus
 * pageNo and pageSize ints. Each setter returns this so that all four can be set in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class FindCurriculumListRequest implements IRequestApi {

    private String classifyId;

    /**
     * The page fields start at 0. A call such as setPageNo(3).setPageSize(10) stores 3 and 10 as
     * they are, because nothing here clamps or checks them.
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

    public FindCurriculumListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public FindCurriculumListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public FindCurriculumListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FindCurriculumListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findCurriculumList";
    }
}
