package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 短视频详情
 */
public final class ShortVideoViewRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public ShortVideoViewRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/home/shortVideo/homeShortVideoView";
    }
}
