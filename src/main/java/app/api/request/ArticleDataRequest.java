package app.api.request;

import e.m.c.i.c_2;

/**
 * Single id, null unless set. The setter returns this for chaining.
 */
public final class ArticleDataRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public ArticleDataRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/article/articleData";
    }
}
