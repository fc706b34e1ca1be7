/*
 * Paged request for new/home/study/getHomeShopProductList with only pageNo and pageSize. Both ints
 * read 0 until setPageNo and setPageSize are called, and the setters return this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class HomeShopProductListRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public HomeShopProductListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public HomeShopProductListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/study/getHomeShopProductList";
    }
}
