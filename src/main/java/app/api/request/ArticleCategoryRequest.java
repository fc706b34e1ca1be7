package app.api.request;

import e.m.c.i.c_2;

/**
 * Single String type filter, stored unchecked and null until its setter runs.
 */
public final class ArticleCategoryRequest implements c_2 {

    private String type;

    public String getType() {
        return type;
    }

    public ArticleCategoryRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "school/article/articleCategory";
    }
}
