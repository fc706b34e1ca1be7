/*
 * Builds a paged query for the findMaterialOfflineList path from classifyId and typeId strings
 * plus pageNo and pageSize ints. Each setter returns this so that the whole request is set in one
 * chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MaterialOfflineListRequest implements IRequestApi {

    private String classifyId;

    /**
     * pageNo and pageSize start at 0, and values such as 1 and 15 are stored exactly, since
     * nothing here validates or adjusts them.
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

    public MaterialOfflineListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public MaterialOfflineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MaterialOfflineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MaterialOfflineListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findMaterialOfflineList";
    }
}
