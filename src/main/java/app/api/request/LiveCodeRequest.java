package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 视频直播Code
 */
public final class LiveCodeRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public LiveCodeRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/live/getLiveCode";
    }
}
