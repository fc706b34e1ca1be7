/*
 * Paged list request scoped by a module string. setModule, setPageNo and setPageSize each return
 * this so they chain, and getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 线下课程 列表请求
 */
public final class OfflineListRequest implements IRequestApi {

    private String module;

    /**
     * Both ints start at 0, so a caller that never sets them gets page 0 with size 0.
     */
    private int pageNo;

    private int pageSize;

    public String getModule() {
        return module;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public OfflineListRequest setModule(String module) {
        this.module = module;
        return this;
    }

    public OfflineListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OfflineListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "school/offline/offlineList";
    }
}
