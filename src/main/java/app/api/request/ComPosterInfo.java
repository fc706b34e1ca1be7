package app.api.request;

import e.m.c.i.c_2;

/**
 * Holds a single id. The path below does not embed it.
 */
public final class ComPosterInfo implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public ComPosterInfo setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/sys/appFindComPosterInfor";
    }
}
