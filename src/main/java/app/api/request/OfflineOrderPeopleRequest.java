/*
 * Takes a single id through a setter that returns this; getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 线下课程 订单人员列表
 */
public final class OfflineOrderPeopleRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public OfflineOrderPeopleRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "my/order/findOfflineOrderPeople";
    }
}
