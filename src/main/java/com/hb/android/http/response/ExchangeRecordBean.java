/*
 * Holds the values of one record as plain String fields, each with a getter and a setter, and has
 * no logic or validation of its own. Every field starts as null and stays null until its setter
 * runs, so callers must handle null for any value that was never supplied. Values that look
 * numeric or like dates are kept as text, so any arithmetic or date handling has to parse them
 * first. Only some setters return the instance for chaining; the rest return void, so a chain has
 * to stop at the first void setter.
 */
package com.hb.android.http.response;

/**
 * 兑换记录
 */
public final class ExchangeRecordBean {

    /**
     * Location pieces are separate, independent strings: nothing here combines site, area,
     * province, city, region or deliveryAddress, so a caller that needs a full address must build
     * it itself.
     */
    private String site;
    private String area;
    private String province;
    private String city;
    private String orderNo;
    private String deliveryAddress;
    private String deliveryType;
    /**
     * ifPay is a String rather than a boolean, so a test on it must compare text with equals, and
     * null means it was never set.
     */
    private String ifPay;
    /**
     * Kept as raw text with no format check, so parsing it is left to the caller.
     */
    private String payDate;
    private String logisticsNO;
    private String logisticsCompany;
    private String payWay;
    private String id;
    private String productName;
    /**
     * price, num and money are all text, so summing or multiplying them requires parsing first,
     * and parsing null or non-numeric text fails, so guard against both.
     */
    private String price;
    private String productSpecName;
    private String mobile;
    private String num;
    private String name;
    private String region;
    private String exchangeType;
    private String money;
    private String objectMemberId;
    private String createDate;
    private String objectId;
    private String growth;

    public String getSite() {
        return this.site;
    }

    public String getArea() {
        return this.area;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public String getIfPay() {
        return this.ifPay;
    }

    public String getPayDate() {
        return this.payDate;
    }

    public String getLogisticsNO() {
        return this.logisticsNO;
    }

    public String getLogisticsCompany() {
        return this.logisticsCompany;
    }

    public String getPayWay() {
        return this.payWay;
    }

    public String getId() {
        return this.id;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductSpecName() {
        return this.productSpecName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNum() {
        return this.num;
    }

    public String getName() {
        return this.name;
    }

    public String getRegion() {
        return this.region;
    }

    public String getExchangeType() {
        return this.exchangeType;
    }

    public String getMoney() {
        return this.money;
    }

    public String getObjectMemberId() {
        return this.objectMemberId;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public String getGrowth() {
        return this.growth;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setLogisticsNO(String logisticsNO) {
        this.logisticsNO = logisticsNO;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Returns this so calls can chain, as do the setters for exchangeType, money, objectMemberId,
     * createDate, objectId and growth; every other setter in this class returns void.
     */
    public ExchangeRecordBean setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    /**
     * Returns void, so it cannot sit inside a chain such as setPayWay(a).setMoney(b).setId(c)
     * except as the last call; otherwise call it as a separate statement.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public ExchangeRecordBean setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
        return this;
    }

    public ExchangeRecordBean setMoney(String money) {
        this.money = money;
        return this;
    }

    public ExchangeRecordBean setObjectMemberId(String objectMemberId) {
        this.objectMemberId = objectMemberId;
        return this;
    }

    public ExchangeRecordBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public ExchangeRecordBean setObjectId(String objectId) {
        this.objectId = objectId;
        return this;
    }

    public ExchangeRecordBean setGrowth(String growth) {
        this.growth = growth;
        return this;
    }
}
