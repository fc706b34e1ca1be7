/*
 * Paged request for new/voucher/findMemberGetVoucherList with pageNo, pageSize and a string type
 * filter, each set through a setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberVoucherListRequest2 implements IRequestApi {

    /**
     * pageNo and pageSize are ints that default to 0, and type defaults to null, so an unset
     * filter is null rather than empty.
     */
    private int pageNo;
    private int pageSize;
    private String type;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public MemberVoucherListRequest2 setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MemberVoucherListRequest2 setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MemberVoucherListRequest2 setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucher/findMemberGetVoucherList";
    }
}
