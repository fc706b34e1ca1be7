/*
 * Holds one order record as a wrapper around a single nested OrderBean, whose fields are all plain
 * strings read and written through getters and setters with no checks or conversion.
 * Numeric-looking values such as money, price, num and growth stay text, so any arithmetic or
 * comparison must parse them first and must handle null or malformed values there. Some setters
 * return the OrderBean so calls can be chained, while the others return void and end a chain. No
 * method touches more than one field, so setters may be called in any order.
 */
package com.hb.android.http.response;

public class GetOrderDetailsBean {

    /**
     * Null until setOrder is called; getOrder returns it as is, so callers must check for null
     * before reading any order field.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Replaces the stored reference outright; passing null clears the order.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Every field starts null and keeps exactly the string it was given, including empty strings;
     * nothing here validates, trims or converts a value.
     */
    public static class OrderBean {

        /**
         * The address parts area, city, province and region are separate strings beside site;
         * nothing here joins them into site or splits site into them, so the two forms can
         * disagree if set independently.
         */
        private String area;
        private String city;
        private String cdkey;
        private String cdkeyContent;
        private String cdkeyImg;
        private String createDate;
        private String deliveryAddress;
        private String deliveryCompany;
        private String deliveryType;
        private String exchangeType;
        private String goUrl;
        private String growth;
        private String id;
        private String ifPay;
        private String logisticsCompany;
        private String logisticsNO;
        private String mobile;
        /**
         * Held as text; for example "12.50" must be parsed before it can be added to another
         * amount, and a null or non-numeric value fails at that parse, not here.
         */
        private String money;
        private String name;
        /**
         * Also text, so a quantity such as "2" must be parsed before multiplying it by a parsed
         * price.
         */
        private String num;
        private String objectMemberId;
        private String orderNo;
        private String payDate;
        private String payWay;
        private String price;
        private String productImg;
        private String productName;
        private String productSpecName;
        private String province;
        private String region;
        //完整地址
        private String site;

        public String getArea() {
            return area;
        }

        public String getCdkey() {
            return cdkey;
        }

        public String getCdkeyContent() {
            return cdkeyContent;
        }

        public String getCdkeyImg() {
            return cdkeyImg;
        }

        public String getCity() {
            return city;
        }

        public String getCreateDate() {
            return createDate;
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

        public String getExchangeType() {
            return exchangeType;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getGrowth() {
            return growth;
        }

        public String getId() {
            return id;
        }

        public String getIfPay() {
            return ifPay;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNO() {
            return logisticsNO;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getObjectMemberId() {
            return objectMemberId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpecName() {
            return productSpecName;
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

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns this, so order.setCdkey(a).setCdkeyContent(b).setCdkeyImg(c) sets all three
         * cdkey fields in one expression.
         */
        public OrderBean setCdkey(String cdkey) {
            this.cdkey = cdkey;
            return this;
        }

        public OrderBean setCdkeyContent(String cdkeyContent) {
            this.cdkeyContent = cdkeyContent;
            return this;
        }

        public OrderBean setCdkeyImg(String cdkeyImg) {
            this.cdkeyImg = cdkeyImg;
            return this;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        /**
         * Chainable like the cdkey setters; setGoUrl and setGrowth below follow the same pattern.
         */
        public OrderBean setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
            return this;
        }

        public OrderBean setGoUrl(String goUrl) {
            this.goUrl = goUrl;
            return this;
        }

        public OrderBean setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfPay(String ifPay) {
            this.ifPay = ifPay;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsNO(String logisticsNO) {
            this.logisticsNO = logisticsNO;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns this, unlike setPrice and setNum, which return void and so cannot sit in the
         * middle of a chain.
         */
        public OrderBean setMoney(String money) {
            this.money = money;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public OrderBean setObjectMemberId(String objectMemberId) {
            this.objectMemberId = objectMemberId;
            return this;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        /**
         * Chainable; setObjectMemberId and setProductImg also return this, while setOrderNo and
         * setPayDate do not.
         */
        public OrderBean setPayWay(String payWay) {
            this.payWay = payWay;
            return this;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public OrderBean setProductImg(String productImg) {
            this.productImg = productImg;
            return this;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecName(String productSpecName) {
            this.productSpecName = productSpecName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Replaces only the combined address string; area, city, province and region keep their
         * previous values.
         */
        public void setSite(String site) {
            this.site = site;
        }
    }
}
