/*
 * Targets school/article/articleCategory with a single type string, left null until setType is
 * called; setType returns this for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ArticleCategoryRequest implements IRequestApi {

    private String type;

    public String getType() {
        return type;
    }

    public ArticleCategoryRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/article/articleCategory";
    }
}
