package app.api.request;

import e.m.c.i.c_2;

/**
 * Page number and size only. Both start at 0 until set, and no bound is enforced.
 */
public final class HomeShopProductListRequest implements c_2 {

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
    public String c() {
        return "new/home/study/getHomeShopProductList";
    }
}
