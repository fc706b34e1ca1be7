/*
 * Paged request for school/online/onlineList with string categoryIds and liveId plus int pageNo
 * and pageSize, all set by chaining setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OnlineListRequest implements IRequestApi {

    /**
     * categoryIds is a single String; the class does no splitting or joining, so it holds the
     * value exactly as the caller formats it.
     */
    private String categoryIds;
    private String liveId;
    /**
     * Page fields read 0 until they are set.
     */
    private int pageNo;
    private int pageSize;

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public OnlineListRequest setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public OnlineListRequest setLiveId(String liveId) {
        this.liveId = liveId;
        return this;
    }

    public OnlineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OnlineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "school/online/onlineList";
    }
}
