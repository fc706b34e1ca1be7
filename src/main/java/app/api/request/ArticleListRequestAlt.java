/*
 * Holds the same five fields and returns the same school/article/articleList path as
 * ArticleListRequest, so the two describe identical calls given the same values. Each setter
 * returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ArticleListRequestAlt implements IRequestApi {

    private String categoryIds;
    /**
     * pageNo and pageSize are ints and start at 0 when no setter runs, whereas categoryIds, type
     * and parentId start as null; a caller that wants a particular page must set pageNo
     * explicitly.
     */
    private int pageNo;
    private int pageSize;
    private String type;
    private String parentId;

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public ArticleListRequestAlt setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public ArticleListRequestAlt setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ArticleListRequestAlt setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ArticleListRequestAlt setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public ArticleListRequestAlt setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/article/articleList";
    }
}
