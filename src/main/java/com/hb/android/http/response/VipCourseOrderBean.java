/*
 * Wraps one course order as an ObjectBean of String fields: id, order number, payment flag, pay
 * date, pay method, price, image, title and timeType. The outer getter returns null until
 * setObject runs. Only setTimeType returns the object for chaining; every other setter returns
 * void.
 */
package com.hb.android.http.response;

/**
 *    desc   : 蟒蛇进修班订单
 */

public final class VipCourseOrderBean {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String id;
        /**
         * Compare as text: "1".equals(ifPay) is true only for the string "1" and is false for
         * null.
         */
        private String ifPay;//是否支付？1:是   0：否
        private String img;
        private String orderNo;
        private String payDate;
        private String payWay;
        /**
         * Price as text, so sums need parsing, e.g. new BigDecimal("19.90"), which fails on null
         * or non-numeric text.
         */
        private String price;
        /**
         * Two values share this one string, and no method here splits them, so callers do their
         * own parsing.
         */
        private String timeType;//期数和IMID
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIfPay() {
            return ifPay;
        }

        public void setIfPay(String ifPay) {
            this.ifPay = ifPay;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTimeType() {
            return timeType;
        }

        /**
         * Returns this, unlike the other setters in this class, so it is the only one that can sit
         * in the middle of a chain.
         */
        public ObjectBean setTimeType(String timeType) {
            this.timeType = timeType;
           return this;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
