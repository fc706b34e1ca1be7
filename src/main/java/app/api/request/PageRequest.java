/*
 * Holds only a page size and a page number with chained setters. Its getApi returns an empty
 * string, so it names no path of its own, and both ints read 0 until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class PageRequest implements IRequestApi {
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

    public PageRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public PageRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
