/*
 * Pages through mall/product/getProductNewList with a type string plus page size and number; the
 * setters return this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class NewProductListRequest implements IRequestApi {
    /**
     * Left null until setType runs, unlike the two int page fields, which start at 0; skipping
     * setType therefore leaves type null while the page fields read 0.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public NewProductListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public NewProductListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public NewProductListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "mall/product/getProductNewList";
    }
}
