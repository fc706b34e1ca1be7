/*
 * Each setter overwrites its field and returns this, so a chain such as new
 * OnlineRelevantRequest().setId(id).setPageNo(1).setPageSize(10) yields one filled instance. Any
 * fields left unset keep their defaults.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Request holding an id, a type and paging values, with chainable setters. getApi() returns a
 * fixed path string.
 */
public final class OnlineRelevantRequest implements IRequestApi {

    private String id;
    /**
     * pageNo and pageSize are ints, so an unset value reads 0 rather than null. After setPageNo(2)
     * and setPageSize(10), the getters return 2 and 10.
     */
    private int pageNo;
    private int pageSize;
    private String type;

    public String getId() {
        return id;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public OnlineRelevantRequest setId(String id) {
        this.id = id;
        return this;
    }

    public OnlineRelevantRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OnlineRelevantRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public OnlineRelevantRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/online/onlineRelevantList";
    }
}
