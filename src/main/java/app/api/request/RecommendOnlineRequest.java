/*
 * Request for the recommended-online list path carrying only pageNo and pageSize. Both are set
 * through chainable setters and default to 0 when left unset.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RecommendOnlineRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecommendOnlineRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public RecommendOnlineRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/cpd/findRecommendOnlineList";
    }
}
