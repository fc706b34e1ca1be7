/*
 * Carries the id of a professional-service order to its cancel path; the chained setter stores the
 * id, which stays null if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 取消专业服务订单
 */
public final class CancelServiceOrderRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public CancelServiceOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/cancelOrder";
    }
}
