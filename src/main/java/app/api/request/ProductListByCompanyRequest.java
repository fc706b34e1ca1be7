/*
 * Paged product query filtered by companyIds, fatherId, filterType and tagIds. Every field has a
 * getter and a setter that returns this, so a full query is one chain, and getApi() gives a fixed
 * path that does not depend on the fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ProductListByCompanyRequest implements IRequestApi {
    /**
     * The companyIds and tagIds fields are single Strings; any joining of several ids into one
     * value is left to the caller.
     */
    private String companyIds;
    private String fatherId;
    /**
     * Free text; this class does not limit it to known values.
     */
    private String filterType;
    /**
     * The pageNo and pageSize fields default to 0 when they are not set.
     */
    private int pageNo;
    private int pageSize;
    private String tagIds;

    public String getCompanyIds() {
        return this.companyIds;
    }

    public String getFatherId() {
        return this.fatherId;
    }

    public String getFilterType() {
        return this.filterType;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getTagIds() {
        return this.tagIds;
    }

    public ProductListByCompanyRequest setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
        return this;
    }

    public ProductListByCompanyRequest setFatherId(String fatherId) {
        this.fatherId = fatherId;
        return this;
    }

    public ProductListByCompanyRequest setFilterType(String filterType) {
        this.filterType = filterType;
        return this;
    }

    public ProductListByCompanyRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ProductListByCompanyRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ProductListByCompanyRequest setTagIds(String tagIds) {
        this.tagIds = tagIds;
        return this;
    }

    @Override
    public String getApi() {
        return "new/product/getProductListByCompany";
    }
}
