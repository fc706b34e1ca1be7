/*
 * Requests one page of mall products matching a name. All three setters return this for chaining,
 * and an unset page number or page size reads as 0, while an unset name stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 商城商品
 */
public final class SearchMallProductsRequest implements IRequestApi {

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

    public SearchMallProductsRequest setName(String name) {
        this.name = name;
        return this;
    }

    public SearchMallProductsRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public SearchMallProductsRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/homeSearch/searchMallProductsListNew";
    }
}
