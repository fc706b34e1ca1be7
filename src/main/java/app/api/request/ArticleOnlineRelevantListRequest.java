/*
 * Describes one page of a list call to the school/article/articleOnlineRelevantList path. Callers
 * chain the setters, each of which stores its value and returns this request, and getApi supplies
 * the fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ArticleOnlineRelevantListRequest implements IRequestApi {

    private String id;
    /**
     * pageNo and pageSize are ints, so they hold 0 until set, and no range check is made, so 0 or
     * negative values are kept as given.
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

    public ArticleOnlineRelevantListRequest setId(String id) {
        this.id = id;
        return this;
    }

    public ArticleOnlineRelevantListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ArticleOnlineRelevantListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ArticleOnlineRelevantListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/article/articleOnlineRelevantList";
    }
}
