/*
 * Pages through the findWorkEthicsList path using only pageNo and pageSize. Both ints start at 0,
 * and each setter returns this so that they chain, for example setPageNo(1).setPageSize(10).
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class WorkEthicsListRequest implements IRequestApi {
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public WorkEthicsListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public WorkEthicsListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findWorkEthicsList";
    }
}
