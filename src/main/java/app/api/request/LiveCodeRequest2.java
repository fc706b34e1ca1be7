package app.api.request;

import e.m.c.i.c_2;

/**
 * One id field, null until setId is called.
 */
public final class LiveCodeRequest2 implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public LiveCodeRequest2 setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "/school/live/getCode";
    }
}
