/*
 * Describes the call that cancels a professional-service order, given by its id.
 */
package core.kit.app.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 取消专业服务订单
 */
public final class CancelOrderApi implements IRequestApi {

    /** 订单 id */
    private String id;

    public CancelOrderApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/cancelOrder";
    }
}
