/*
 * Paged list request filtered by a category id string. The setters return this so calls chain, and
 * getApi() gives a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class BasicDataListRequest implements IRequestApi {
    /**
     * A single String; the class neither joins nor checks what it holds.
     */
    private String categoryIds;
    /**
     * Both paging ints read 0 when they are never set.
     */
    private int pageNo;
    private int pageSize;

    public String getCategoryIds() {
        return this.categoryIds;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public BasicDataListRequest setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public BasicDataListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public BasicDataListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "school/basic/dataList";
    }
}
