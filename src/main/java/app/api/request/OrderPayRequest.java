/*
 * Request for commonpay/orderPayApp gathering six string fields: id, orderType, payType, orderId,
 * type and payProductId. Some fields are declared before getApi and some after, but all follow the
 * same getter plus chaining setter pattern.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OrderPayRequest implements IRequestApi {

    private String id;
    private String orderType;
    private String payType;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public OrderPayRequest setId(String id) {
        this.id = id;
        return this;
    }

    public OrderPayRequest setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderPayRequest setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    @Override
    public String getApi() {
        return "commonpay/orderPayApp";
    }

    /**
     * id and orderId are separate fields, as are type and orderType; setting one of a pair leaves
     * the other null unless it is set too.
     */
    private String orderId;
    private String type;

    public String getOrderId() {
        return orderId;
    }

    public OrderPayRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getType() {
        return type;
    }

    public OrderPayRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * payProductId, like the other fields, starts null.
     */
    private String payProductId;

    public String getPayProductId() {
        return payProductId;
    }

    public OrderPayRequest setPayProductId(String payProductId) {
        this.payProductId = payProductId;
        return this;
    }
}
