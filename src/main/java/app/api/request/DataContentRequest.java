/*
 * Sends an article id to the article-detail path; the chained setter stores it, and it stays null
 * if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 文章详情
 */
public final class DataContentRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public DataContentRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/basic/dataContent";
    }
}
