/*
 * Pages through my/income/findIncomeList, narrowed by scoreType, timeType and type strings.
 * Setters store their value and return this, so a query reads as new
 * IncomeListRequest().setPageNo(1).setPageSize(20).setTimeType(t).
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class IncomeListRequest implements IRequestApi{

    /**
     * The two page fields are ints and start at 0; the three filter strings start at null, so any
     * filter left unset carries no value.
     */
    private int pageNo;
    private int pageSize;
    private String scoreType;
    private String timeType;
    private String type;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getType() {
        return type;
    }

    public IncomeListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public IncomeListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public IncomeListRequest setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    public IncomeListRequest setTimeType(String timeType) {
        this.timeType = timeType;
        return this;
    }

    public IncomeListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/findIncomeList";
    }
}
