/*
 * One order record kept entirely as Strings, with Lombok getters for every field. Lombok setters
 * return void, but seven setters are written by hand to return this. So a chain such as new
 * OrderInfo().setMoney(m).setPayWay(p) compiles, while setName(n).setMoney(m) does not, because
 * setName returns void.
 */
package app.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class OrderInfo {
    /**
     * Amounts and counts such as money, price and num are Strings too, so no numeric format is
     * enforced here.
     */
    private String area ;//区
    private String city ;//市

    private String createDate ;//创建时间
    private String deliveryAddress ;//详细地址
    private String deliveryType ;//配送方式
    private String exchangeType;//类型
    private String growth ;

    private String id ;//记录ID
    private String ifPay;//是否支付


    private String logisticsCompany;//快递公司
    private String logisticsNO;//快递单号
    private String mobile ;//电话
    private String money ;//金额
    private String name ;//姓名

    private String num;//数量
    private String objectId ;//对象ID
    private String objectMemberId ;//对象会员ID
    private String orderNo ;//订单号

    private String payDate ;//支付时间
    private String payWay ;//支付方式
    private String price ;//价格
    private String productName ;//商品名字
    private String productSpecName ;//产品型号

    private String province ;//省
    /**
     * region and site have only the plain Lombok accessors.
     */
    private String region ;
    private String site;

    /**
     * Hand-written chained setter; because it exists, Lombok generates no setCreateDate.
     */
    public OrderInfo setCreateDate(final String createDate) {
        this.createDate = createDate;
        return this;
    }

    public OrderInfo setExchangeType(final String exchangeType) {
        this.exchangeType = exchangeType;
        return this;
    }

    public OrderInfo setGrowth(final String growth) {
        this.growth = growth;
        return this;
    }

    /**
     * Stores the text as given, without parsing or validating it as a number.
     */
    public OrderInfo setMoney(final String money) {
        this.money = money;
        return this;
    }

    public OrderInfo setObjectId(final String objectId) {
        this.objectId = objectId;
        return this;
    }

    public OrderInfo setObjectMemberId(final String objectMemberId) {
        this.objectMemberId = objectMemberId;
        return this;
    }

    /**
     * The last of the seven chained setters; all other setters in the class return void.
     */
    public OrderInfo setPayWay(final String payWay) {
        this.payWay = payWay;
        return this;
    }

}
