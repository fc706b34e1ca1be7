package app.api.request;

import e.m.c.i.c_2;

/**
 * One id field, null until set. The setter returns this.
 */
public final class PopularizeInfoRequest implements c_2{

    private String id;

    public String getId() {
        return id;
    }

    public PopularizeInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "popularize/getPopularizeInfor";
    }
}
