package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 网络课程资料
 */
public final class OnlineDataRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public OnlineDataRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/online/onlineData";
    }
}
