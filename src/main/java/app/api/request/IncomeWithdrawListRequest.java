/*
 * Pages through my/income/findIncomeWithdrawList with timeType and scoreType filters. It has the
 * same page and filter fields as IncomeListRequest except the type string, and every setter
 * returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class IncomeWithdrawListRequest implements IRequestApi {

    /**
     * Unset page fields hold 0 and unset filters hold null, because Java initialises int and
     * String fields that way.
     */
    private int pageNo;
    private int pageSize;
    private String timeType;
    private String scoreType;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getScoreType() {
        return scoreType;
    }

    public IncomeWithdrawListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public IncomeWithdrawListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public IncomeWithdrawListRequest setTimeType(String timeType) {
        this.timeType = timeType;
        return this;
    }

    public IncomeWithdrawListRequest setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/findIncomeWithdrawList";
    }

}
