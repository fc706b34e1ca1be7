/*
 * Paged list request with only pageNo and pageSize. Both default to 0, and each setter returns
 * this, so the two can be chained before the request is issued to the path from getApi().
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CpdCreditDeclareListRequest implements IRequestApi {
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public CpdCreditDeclareListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CpdCreditDeclareListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/cpd/cpdCreditDeclareList";
    }
}
