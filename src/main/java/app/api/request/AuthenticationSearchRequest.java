/*
 * Request for a search, sent to the path that getApi() returns. The name, pageNo and pageSize
 * fields are set through chained setters that each return this, so a caller can build the whole
 * query in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AuthenticationSearchRequest implements IRequestApi {

    private String name;

    /**
     * Primitive int, so the page index and page size read 0 until they are set.
     */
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

    public AuthenticationSearchRequest setName(String name) {
        this.name = name;
        return this;
    }

    public AuthenticationSearchRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public AuthenticationSearchRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/homeSearch/searchAuthenticationList";
    }
}
