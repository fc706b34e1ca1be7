/*
 * Requests one page of recommended online courses using pageNo and pageSize. Both setters return
 * this for chaining, and both ints read as 0 if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 推荐课程
 */
public final class RecommendOnlineListRequest implements IRequestApi {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecommendOnlineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public RecommendOnlineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "my/student/findRecommendOnlineList";
    }
}
