package app.api.request;

import e.m.c.i.c_2;

//未读消息数量
public final class UnreadQuantityRequest implements c_2 {
    /**
     * No fields, so the request is defined only by the path from c().
     */
    @Override
    public String c() {
        return "new/customer/unReadQuantity";
    }
}
