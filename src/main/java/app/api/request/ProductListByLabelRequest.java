/*
 * Request for the product-list-by-label path. It combines fatherId and childId label ids, a
 * companyIds string and paging ints. Each value is set through a setter that returns this, so a
 * full query is built in one chained expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ProductListByLabelRequest implements IRequestApi {
    private String childId;
    /**
     * companyIds is one String, so several ids, if present, travel in a single value; this class
     * neither splits nor joins them.
     */
    private String companyIds;
    private String fatherId;
    /**
     * Unset paging ints stay 0. After setPageNo(3).setPageSize(20), the getters return 3 and 20.
     */
    private int pageNo;
    private int pageSize;

    public String getChildId() {
        return childId;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public String getFatherId() {
        return fatherId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ProductListByLabelRequest setChildId(String childId) {
        this.childId = childId;
        return this;
    }

    public ProductListByLabelRequest setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
        return this;
    }

    public ProductListByLabelRequest setFatherId(String fatherId) {
        this.fatherId = fatherId;
        return this;
    }

    public ProductListByLabelRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ProductListByLabelRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/product/getProductListByLabel";
    }
}
