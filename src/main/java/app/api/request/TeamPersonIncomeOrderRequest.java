/*
 * Paged list keyed by one id. setId supplies the id and setPageNo and setPageSize the page, each
 * returning this so they chain before the fixed path from getApi() is used.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class TeamPersonIncomeOrderRequest implements IRequestApi {
    private String id;
    /**
     * Both ints read 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public String getId() {
        return this.id;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public TeamPersonIncomeOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    public TeamPersonIncomeOrderRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public TeamPersonIncomeOrderRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/teamPersonIncomeOrderList";
    }
}
