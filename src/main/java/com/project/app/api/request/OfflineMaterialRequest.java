/*
 * Describes the call that fetches one page of offline activities. classifyId and typeId pick the
 * list, and pageNo and pageSize pick the page.
 */
package com.project.app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 认证资料下的线下活动列表 (paged by pageNo / pageSize)
 */
public final class OfflineMaterialRequest implements IRequestApi {

    private String classifyId;

    /**
     * Unset int fields stay 0, so the caller sets both paging values.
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

    public OfflineMaterialRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public OfflineMaterialRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OfflineMaterialRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public OfflineMaterialRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        // Path of the call, relative to the host that the HTTP library is set up with.
        return "new/authenticationCommon/findMaterialOfflineList";
    }
}
