package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 取消线下订单
 */
public final class CancelOfflineOrderRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public CancelOfflineOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "my/order/cancelOfflineOrder";
    }
}
