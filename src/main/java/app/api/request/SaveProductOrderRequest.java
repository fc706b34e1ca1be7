/*
 * Collects the inputs for an order placed at mall/order/saveMallProductOrder: product and spec
 * ids, a count, a pay choice, delivery details and address parts. Every field is a String,
 * including num and quantity, so counts travel as text such as "2". Each setter assigns one field
 * and returns this, which lets a checkout screen fill the whole request in one chain. Nothing
 * checks that fields were filled, so any field that is skipped stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveProductOrderRequest implements IRequestApi{

    /**
     * The first fifteen fields cover address parts (province, city, area, region, site,
     * deliveryAddress), contact (name, mobile, syMobile), delivery (deliveryType, deliveryCompany)
     * and the productId, productSpecId, num and payWay being ordered.
     */
    private String area;
    private String city;
    private String deliveryAddress;
    private String deliveryCompany;
    private String deliveryType;
    private String mobile;
    private String name;
    /**
     * Held as a String, so an int count must be converted, for example with String.valueOf, before
     * it is passed to setNum.
     */
    private String num;
    private String payWay;
    private String productId;
    private String productSpecId;
    private String province;
    private String region;
    private String site;
    private String syMobile;

    /**
     * These five setters are declared before the getters, but declaration order has no effect on
     * behaviour; each still returns this for chaining.
     */
    public SaveProductOrderRequest setProductSpecId(String productSpecId) {
        this.productSpecId = productSpecId;
        return this;
    }

    public SaveProductOrderRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public SaveProductOrderRequest setRegion(String region) {
        this.region = region;
        return this;
    }

    public SaveProductOrderRequest setSite(String site) {
        this.site = site;
        return this;
    }

    public SaveProductOrderRequest setSyMobile(String syMobile) {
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

    public SaveProductOrderRequest setArea(String area) {
        this.area = area;
        return this;
    }

    public SaveProductOrderRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public SaveProductOrderRequest setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public SaveProductOrderRequest setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
        return this;
    }

    public SaveProductOrderRequest setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public SaveProductOrderRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SaveProductOrderRequest setName(String name) {
        this.name = name;
        return this;
    }

    public SaveProductOrderRequest setNum(String num) {
        this.num = num;
        return this;
    }

    public SaveProductOrderRequest setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public SaveProductOrderRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * getApi sits between the two field blocks; the path it returns does not depend on any field
     * value.
     */
    @Override
    public String getApi() {
        return "mall/order/saveMallProductOrder";
    }

    /**
     * A second block of ten String fields, each with its own getter and setter; they follow the
     * same null-until-set rule and fluent style as the first block.
     */
    private String shopId;
    private String baseUrl;
    private String imageDomain;
    private String imagePath;
    private String boundPhone;
    private String priceText;
    private String unitText;
    /**
     * quantity and payType sit beside num and payWay from the first block; each pair is stored
     * independently, so setting one never fills the other.
     */
    private String quantity;
    private String payType;
    /**
     * phone is likewise separate from mobile and syMobile; the request keeps whichever of them the
     * caller sets.
     */
    private String phone;

    public String getShopId() {
        return shopId;
    }

    public SaveProductOrderRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * baseUrl, imageDomain and imagePath are each stored exactly as given; the class does not join
     * them into a URL.
     */
    public SaveProductOrderRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public SaveProductOrderRequest setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }

    public SaveProductOrderRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getBoundPhone() {
        return boundPhone;
    }

    public SaveProductOrderRequest setBoundPhone(String boundPhone) {
        this.boundPhone = boundPhone;
        return this;
    }

    public String getPriceText() {
        return priceText;
    }

    public SaveProductOrderRequest setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public String getUnitText() {
        return unitText;
    }

    public SaveProductOrderRequest setUnitText(String unitText) {
        this.unitText = unitText;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public SaveProductOrderRequest setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    public SaveProductOrderRequest setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public SaveProductOrderRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
