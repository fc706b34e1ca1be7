/*
 * Holds only a page number and a page size, both ints that are 0 until set. Each setter returns
 * this so that the two can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 分页请求
 */
public final class PagedRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public PagedRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public PagedRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
