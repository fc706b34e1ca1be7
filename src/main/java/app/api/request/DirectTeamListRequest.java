/*
 * Paged request for my/income/directTeamList: pageNo and pageSize select the page, and searchName
 * is a string filter. Setters return this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class DirectTeamListRequest implements IRequestApi {

    /**
     * Ints default to 0, so a request built without setPageNo or setPageSize carries pageNo 0 and
     * pageSize 0.
     */
    private int pageNo;
    private int pageSize;
    private String searchName;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchName() {
        return searchName;
    }

    public DirectTeamListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public DirectTeamListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public DirectTeamListRequest setSearchName(String searchName) {
        this.searchName = searchName;
        return this;
    }

    @Override
    public String getApi() {
        return "my/income/directTeamList";
    }
}
