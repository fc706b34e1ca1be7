/*
 * Pages through my/student/findCollectionList, selected by an int type plus page size and number.
 * All three are primitives that default to 0 until set, and every setter returns this so the three
 * can be set in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CollectionListRequest implements IRequestApi {

    /**
     * 收藏类型
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public CollectionListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CollectionListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CollectionListRequest setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/student/findCollectionList";
    }
}
