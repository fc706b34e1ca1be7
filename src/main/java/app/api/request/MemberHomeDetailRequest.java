package app.api.request;

import e.m.c.i.c_2;

/**
 * Same path as MemberHomeInfoRequest, but carries only an id.
 */
public final class MemberHomeDetailRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public MemberHomeDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "member/memberHome/myHomeInfor";
    }
}
