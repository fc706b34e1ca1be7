/*
 * Requests one page of online materials, filtered by classifyId and typeId; every setter returns
 * this so the four values can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 在线资料列表
 */
public final class MaterialOnlineListRequest implements IRequestApi {

    private String classifyId;
    /**
     * pageNo and pageSize are ints, so an unset one reads as 0, not null; callers should set both,
     * because no default page or page size is applied here.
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

    public MaterialOnlineListRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public MaterialOnlineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MaterialOnlineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MaterialOnlineListRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findMaterialOnlineList";
    }
}
