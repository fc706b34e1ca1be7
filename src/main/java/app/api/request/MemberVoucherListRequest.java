/*
 * Paged list query: module, queryDate, status and type narrow the results, while pageNo and
 * pageSize choose the page. Each setter returns this, so a caller can write new
 * MemberVoucherListRequest().setPageNo(1).setPageSize(20).setStatus(s) in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberVoucherListRequest implements IRequestApi {
    private String module;
    /**
     * Primitive ints cannot be null, so an unset page number or page size reads as 0.
     */
    private int pageNo;
    private int pageSize;
    /**
     * The queryDate and status fields are plain Strings; no date parsing or status check happens
     * in this class.
     */
    private String queryDate;
    private String status;
    private String type;

    public String getModule() {
        return this.module;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getQueryDate() {
        return this.queryDate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public MemberVoucherListRequest setModule(String module) {
        this.module = module;
        return this;
    }

    public MemberVoucherListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MemberVoucherListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MemberVoucherListRequest setQueryDate(String queryDate) {
        this.queryDate = queryDate;
        return this;
    }

    public MemberVoucherListRequest setStatus(String status) {
        this.status = status;
        return this;
    }

    public MemberVoucherListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucherGrant/findMemberGrantVoucherList";
    }
}
