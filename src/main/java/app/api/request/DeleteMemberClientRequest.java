package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 会员客户删除
 */
public final class DeleteMemberClientRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public DeleteMemberClientRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/memberClient/delete";
    }
}
