/*
 * Name search with paging: setName, setPageNo and setPageSize each return this for chaining, and
 * getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ProfessionalSearchRequest implements IRequestApi {

    /**
     * Stored as given, so null or an empty string passes through without a check.
     */
    private String name;

    private int pageNo;

    private int pageSize;

    public String getName() {
        return name;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ProfessionalSearchRequest setName(String name) {
        this.name = name;
        return this;
    }

    public ProfessionalSearchRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ProfessionalSearchRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/homeSearch/searchProfessionalList";
    }
}
