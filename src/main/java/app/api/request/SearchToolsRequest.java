/*
 * Requests one page of tools matching a name from the home-search path. All three setters return
 * this for chaining; an unset page number or page size reads as 0, and an unset name stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 搜索工具
 */
public final class SearchToolsRequest implements IRequestApi {

    private String name;
    private int pageNo;
    private int pageSize;

    public String getName() {
        return name;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SearchToolsRequest setName(String name) {
        this.name = name;
        return this;
    }

    public SearchToolsRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public SearchToolsRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/homeSearch/searchTools";
    }
}
