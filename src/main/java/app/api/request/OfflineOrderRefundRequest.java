/*
 * Refund request made of an order id and a list of string-to-string maps.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OfflineOrderRefundRequest implements IRequestApi {
    private List<HashMap<String, String>> list = new ArrayList();
    private String orderId;

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Copies the given maps into this object's own list, after recreating that list if it is null,
     * so later changes to the caller's list do not reach here. The maps themselves are shared, not
     * copied. Passing a null list makes addAll throw NullPointerException.
     */
    public OfflineOrderRefundRequest setList(List<HashMap<String, String>> list) {
        if (this.list == null) {
            this.list = new ArrayList();
        }
        this.list.clear();
        this.list.addAll(list);
        return this;
    }

    public OfflineOrderRefundRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "my/order/offlineOrderRefund";
    }
}
