/*
 * Paged request for the home short video list, carrying a nonce together with a page number and a
 * page size.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class HomeShortVideoList implements IRequestApi {
    private String nonce;
    /**
     * Both paging fields are primitive ints, so an unset page number or page size holds 0 rather
     * than null. For example, setPageNo(1).setPageSize(10) asks for the first ten items.
     */
    private int pageNo;
    private int pageSize;

    public String getNonce() {
        return nonce;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public HomeShortVideoList setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public HomeShortVideoList setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public HomeShortVideoList setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/shortVideo/homeShortVideoList";
    }
}
