/*
 * Paged request narrowed by an int type. Chained setters fill pageNo, pageSize and type before the
 * object is used with the path from getApi().
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class BuyListRequest implements IRequestApi {
    private int pageNo;
    private int pageSize;
    /**
     * Reads 0 when setType is never called, since int fields default to zero.
     */
    private int type;

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getType() {
        return this.type;
    }

    public BuyListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public BuyListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BuyListRequest setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/student/findBuyList";
    }
}
