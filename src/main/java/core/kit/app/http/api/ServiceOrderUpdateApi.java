/*
 * Describes the call that changes the state of a professional-service order. id names the order
 * and type the action.
 */
package core.kit.app.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 更新专业服务订单状态（type 2 = 确认服务完成）
 */
public final class ServiceOrderUpdateApi implements IRequestApi {

    /** 订单 id */
    private String id;
    /** 操作类型 */
    private String type;

    public ServiceOrderUpdateApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * "2" confirms that the service is done; no other value is used here.
     */
    public ServiceOrderUpdateApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/changeOrderOver";
    }
}
