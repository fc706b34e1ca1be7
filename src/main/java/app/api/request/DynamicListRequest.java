/*
 * Request for the dynamic-list path with three paging ints, pageNo, pageSize and page, each set
 * through a chainable setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 动态列表信息请求类
 */
public final class DynamicListRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public DynamicListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public DynamicListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findDynamicList";
    }

    /**
     * A third paging int kept beside pageNo and independent of it, so setting one leaves the other
     * unchanged and still 0 by default.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public DynamicListRequest setPage(int page) {
        this.page = page;
        return this;
    }
}
