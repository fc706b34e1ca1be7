/*
 * Holds the values for a mall purchase: product and spec, count, payment choice, contact person
 * and delivery address. A caller builds it by chaining setters, each of which stores one field and
 * returns this same instance. The HTTP library then takes the path from getApi() and the values
 * from the fields. Every field is a String, even counts and ids, so nothing here parses or
 * range-checks them, and a field that is never set stays null. The object has no other state and
 * needs no call order beyond filling fields before it is sent.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 商城购买
 */
public final class BuyMallRequest implements IRequestApi {

    /**
     * The address parts (province, city, area, region, site) are set independently, and nothing
     * here checks that they agree with each other or with deliveryAddress.
     */
    private String area;
    private String city;
    private String deliveryAddress;
    private String deliveryCompany;
    private String deliveryType;
    private String mobile;
    private String name;
    /**
     * num is text, so a count of 2 is stored as "2"; quantity in the second group below is a
     * separate field and is not linked to it.
     */
    private String num;
    private String payWay;
    private String productId;
    private String productSpecId;
    private String province;
    private String region;
    private String site;
    /**
     * syMobile is kept apart from mobile, and neither setter copies into the other.
     */
    private String syMobile;

    /**
     * Setters are spread before and after the getters, but each behaves the same way: assign, then
     * return this, so new BuyMallRequest().setProductId(p).setNum("1") builds the request in one
     * expression.
     */
    public BuyMallRequest setProductSpecId(String productSpecId) {
        this.productSpecId = productSpecId;
        return this;
    }

    public BuyMallRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public BuyMallRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public BuyMallRequest setSite(String site) {
        this.site = site;
        return this;
    }

    public BuyMallRequest setSyMobile(String syMobile) {
        this.syMobile = syMobile;
        return this;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSpecId() {
        return productSpecId;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getSite() {
        return site;
    }

    public String getSyMobile() {
        return syMobile;
    }

    public BuyMallRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public BuyMallRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public BuyMallRequest setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public BuyMallRequest setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
        return this;
    }

    public BuyMallRequest setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public BuyMallRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BuyMallRequest setName(String name) {
        this.name = name;
        return this;
    }

    public BuyMallRequest setNum(String num) {
        this.num = num;
        return this;
    }

    public BuyMallRequest setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public BuyMallRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * The path is constant and does not depend on any field, so the same endpoint is used whatever
     * payment or delivery values are set.
     */
    @Override
    public String getApi() {
        return "mall/order/buyMall";
    }

    /**
     * This second group of fields is declared after getApi(). Declaration order has no effect in
     * Java, so these are ordinary instance fields like those above and also start out null.
     */
    private String shopId;
    private String baseUrl;
    private String imageDomain;
    private String imagePath;
    private String boundPhone;
    private String priceText;
    private String unitText;
    /**
     * quantity, payType and phone sit beside num, payWay and mobile; setting one of each pair
     * leaves the other unchanged, so each has to be set on its own.
     */
    private String quantity;
    private String payType;
    private String phone;

    public String getShopId() {
        return shopId;
    }

    public BuyMallRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public BuyMallRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public BuyMallRequest setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public BuyMallRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getBoundPhone() {
        return boundPhone;
    }

    public BuyMallRequest setBoundPhone(String boundPhone) {
        this.boundPhone = boundPhone;
        return this;
    }

    public String getPriceText() {
        return priceText;
    }

    public BuyMallRequest setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public String getUnitText() {
        return unitText;
    }

    public BuyMallRequest setUnitText(String unitText) {
        this.unitText = unitText;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public BuyMallRequest setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    public BuyMallRequest setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public BuyMallRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
