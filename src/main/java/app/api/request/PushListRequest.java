/*
 * Requests one page of push notifications, filtered by a type string; all three setters return
 * this so the request can be built in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 推送通知列表
 */
public final class PushListRequest implements IRequestApi {

    /**
     * pageNo and pageSize are ints and read as 0 when unset, while type is a String and stays null
     * when unset.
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

    public PushListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public PushListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PushListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "my/push/findPushList";
    }
}
