/*
 * Builds a paged query for school/article/articleList, filtered by categoryIds, type and parentId.
 * Each setter stores its argument and returns this, so a caller can write new
 * ArticleListRequest().setPageNo(1).setPageSize(10).setType(t) in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ArticleListRequest implements IRequestApi {

    private String categoryIds;
    /**
     * Primitive ints default to 0, so a page number or size that is never set holds 0 rather than
     * nothing; the string filters default to null instead.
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

    public ArticleListRequest setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public ArticleListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ArticleListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ArticleListRequest setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public ArticleListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/article/articleList";
    }
}
