package app.api.request;

import e.m.c.i.c_2;

/**
 * One id, null until setId is called.
 */
public final class MallInfoRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public MallInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "member/memberMall/getMallInfo";
    }
}
