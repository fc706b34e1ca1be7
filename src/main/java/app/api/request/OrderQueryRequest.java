/*
 * Request for the common payment order-query path, holding ten string fields in three groups, each
 * with a getter and a setter that returns this. Nothing requires any field to be set, and unset
 * fields remain null. The groups are independent, so id and orderId, or orderType and type, are
 * separate values.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OrderQueryRequest implements IRequestApi {

    /**
     * First group. orderNo and orderType are distinct from orderSn and type below, and setting one
     * never copies into the other.
     */
    private String id;
    private String orderNo;
    private String orderType;
    private String payType;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public OrderQueryRequest setId(String id) {
        this.id = id;
        return this;
    }

    public OrderQueryRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderQueryRequest setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderQueryRequest setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    @Override
    public String getApi() {
        return "commonpay/orderQuery";
    }

    /**
     * Second group of identifiers. setOrderId writes only orderId, so id keeps whatever value it
     * had.
     */
    private String orderId;
    private String orderSn;
    private String type;

    public String getOrderId() {
        return orderId;
    }

    public OrderQueryRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public OrderQueryRequest setOrderSn(String orderSn) {
        this.orderSn = orderSn;
        return this;
    }

    public String getType() {
        return type;
    }

    public OrderQueryRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Third group, including price and level. orderPrice is a String, so no numeric parsing or
     * rounding happens in this class.
     */
    private String payProductId;
    private String orderPrice;
    private String memberLevel;

    public String getPayProductId() {
        return payProductId;
    }

    public OrderQueryRequest setPayProductId(String payProductId) {
        this.payProductId = payProductId;
        return this;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public OrderQueryRequest setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
        return this;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public OrderQueryRequest setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }
}
