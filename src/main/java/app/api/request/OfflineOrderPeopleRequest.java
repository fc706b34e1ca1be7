package app.api.request;

import e.m.c.i.c_2;

/**
 * 线下课程 订单人员列表
 */
public final class OfflineOrderPeopleRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    /**
     * The id is stored as given; null is kept as null.
     */
    public OfflineOrderPeopleRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "my/order/findOfflineOrderPeople";
    }
}
