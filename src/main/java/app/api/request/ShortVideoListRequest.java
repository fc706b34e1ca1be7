/*
 * Pages through new/home/shortVideo/homeShortVideoInList with an id, a nonce string and int page
 * fields, all set through setters that return this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ShortVideoListRequest implements IRequestApi{

    private String id;
    /**
     * nonce is stored exactly as given; the class neither generates nor refreshes it, so a reused
     * request object keeps the same value unless setNonce runs again.
     */
    private String nonce;
    private int pageNo;
    private int pageSize;

    public String getId() {
        return id;
    }

    public String getNonce() {
        return nonce;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ShortVideoListRequest setId(String id) {
        this.id = id;
        return this;
    }

    public ShortVideoListRequest setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public ShortVideoListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ShortVideoListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "new/home/shortVideo/homeShortVideoInList";
    }
}
