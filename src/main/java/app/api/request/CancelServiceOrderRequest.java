package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 取消专业服务订单
 */
public final class CancelServiceOrderRequest implements c_2 {

    /**
     * id starts null, and setId stores whatever is passed, null included.
     */
    private String id;

    public String getId() {
        return id;
    }

    public CancelServiceOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/professionalservices/cancelOrder";
    }
}
