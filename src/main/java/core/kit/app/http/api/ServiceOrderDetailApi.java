/*
 * Describes the call that fetches the detail of one professional-service order, given by its id.
 */
package core.kit.app.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 专业服务订单详情
 */
public final class ServiceOrderDetailApi implements IRequestApi {

    /** 订单 id */
    private String id;

    public ServiceOrderDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/appGetOrderDetail";
    }
}
