/*
 * Targets school/article/articleData for one article id; setId returns the same instance so the
 * request can be built in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ArticleDataRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public ArticleDataRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/article/articleData";
    }
}
