/*
 * Holds the details of one shop order behind a single wrapper: NewZxGetOrderDetailsBean exposes
 * one ShopOrderVODTO, and that nested class stores twenty-nine String fields covering product,
 * payment, address, logistics and cdkey data. Every field has a plain getter and a void setter
 * with no conversion, validation or derived value, so anything not set reads back as null. Number-
 * and date-like values such as price, num, countdown, createDate and payDate are held as text.
 * Parsing, formatting and any arithmetic are left to whoever reads them.
 */
package com.hb.android.http.response;

public class NewZxGetOrderDetailsBean {
    /**
     * Null until setShopOrderVO is called, so the order fields are only reachable after a null
     * check on getShopOrderVO().
     */
    private ShopOrderVODTO shopOrderVO;

    public ShopOrderVODTO getShopOrderVO() {
        return shopOrderVO;
    }

    public void setShopOrderVO(ShopOrderVODTO shopOrderVO) {
        this.shopOrderVO = shopOrderVO;
    }

    /**
     * Static nested, so it can be created on its own. None of its setters return this, so
     * assignments cannot be chained.
     */
    public static class ShopOrderVODTO {
        private String area;
        /**
         * cdkey, cdkeyContent and cdkeyImg are independent fields; none is derived from another,
         * so each must be set on its own.
         */
        private String cdkey;
        private String cdkeyContent;
        private String cdkeyImg;
        private String city;
        /**
         * Held as text like the other number-like fields. A caller converting it with
         * Integer.parseInt gets a NumberFormatException for null or non-digit input, so
         * conversions need a guard.
         */
        private String countdown;
        private String createDate;
        private String id;
        private String img;
        private String logisticsCompany;
        private String logisticsNo;
        /**
         * mobile and realName, together with province, city, area, region and site, are stored as
         * given and exposed through public getters; nothing here masks or trims them.
         */
        private String mobile;
        private String name;
        private String num;
        private String orderNo;
        private String orderSource;
        private String payDate;
        private String payWay;
        /**
         * price is a String, so joining two prices with + concatenates them, for example "1" + "2"
         * gives "12"; convert before doing arithmetic. No total is computed from price and num
         * anywhere in this class.
         */
        private String price;
        private String productName;
        private String productSpecName;
        private String productType;
        private String province;
        private String realName;
        private String region;
        private String remarks;
        private String site;
        /**
         * status is free text here; no constants or checks limit its values, so any comparison
         * must match the exact strings the data carries.
         */
        private String status;
        private String title;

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

        public String getCountdown() {
            return countdown;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNo() {
            return logisticsNo;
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

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderSource() {
            return orderSource;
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

        public String getProductName() {
            return productName;
        }

        public String getProductSpecName() {
            return productSpecName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProvince() {
            return province;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegion() {
            return region;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSite() {
            return site;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public void setCdkeyContent(String cdkeyContent) {
            this.cdkeyContent = cdkeyContent;
        }

        public void setCdkeyImg(String cdkeyImg) {
            this.cdkeyImg = cdkeyImg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecName(String productSpecName) {
            this.productSpecName = productSpecName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
