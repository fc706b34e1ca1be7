/*
 * Paged request for my/growth/findGrowthList with pageNo, pageSize and a string type, all set by
 * chaining setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class GrowthListRequest implements IRequestApi {

    /**
     * Unset page fields keep the int default 0, so a caller passes both explicitly, e.g.
     * setPageNo(2).setPageSize(20).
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

    public GrowthListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public GrowthListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GrowthListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/growth/findGrowthList";
    }
}
