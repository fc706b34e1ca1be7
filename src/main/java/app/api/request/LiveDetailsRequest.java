package app.api.request;

import e.m.c.i.c_2;

/**
 * Single id lookup. id stays null unless setId is called.
 */
public final class LiveDetailsRequest implements c_2{

    private String id;

    public String getId() {
        return id;
    }

    public LiveDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/live/getDetails";
    }
}
