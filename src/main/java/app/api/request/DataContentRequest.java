package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 文章详情
 */
public final class DataContentRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public DataContentRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/basic/dataContent";
    }
}
