/*
 * Sends a tool search to the keyword path. It holds both a name and a keyword string, each with
 * its own chained setter, and neither value is copied into the other.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 按关键字搜索工具
 */
public final class SearchToolByKeywordRequest implements IRequestApi {

    private String name;

    public String getName() {
        return name;
    }

    public SearchToolByKeywordRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "new/toolsort/appFindToolListByKeyWord";
    }

    /**
     * keyword has a setter but no getter, and it is set independently of name.
     */
    private String keyword;

    public SearchToolByKeywordRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
