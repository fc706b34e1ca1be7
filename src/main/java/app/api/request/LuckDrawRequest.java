package app.api.request;

import e.m.c.i.c_2;

/**
 * The id is a String, null until setId is called. Setters return this for chaining.
 */
public final class LuckDrawRequest implements c_2 {
    private String id;

    public String getId() {
        return id;
    }

    public LuckDrawRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "popularize/getLuckDraw";
    }
}
