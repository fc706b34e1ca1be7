/*
 * Holds the detail of one VIP order or item in a single wrapper whose only content is a nested
 * ObjectBean of text fields. Unlike VipOnlineOrderBean, it does not implement Serializable, so an
 * instance cannot be used where Java serialization is required. Every setter returns void, so
 * values are set one call at a time.
 */
package com.hb.android.http.response;

/**
 *vip页面信息bean
 */
public class VipOrderBean {

    /**
     * Stays null until setObject runs. getObject returns the same instance, so changes a caller
     * makes through it are seen by every other holder of this bean.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String id;
        private String name;
        private String remark;
        /**
         * price and priceIos are separate fields with no link in this class. Setting one leaves
         * the other untouched, so code that shows a price must choose which one it reads.
         */
        private String price;
        private String title;
        private String score;
        private String payDate;
        private String payWay;
        /**
         * payNo and orderNo are distinct fields, each with its own getter and setter, and nothing
         * here keeps them in step.
         */
        private String payNo;
        private String img;
        private String ifPay;//是否支付，1：是，0：否
        private String orderNo;
        private String priceIos;
        /**
         * version is kept as a string, so comparing two values as text puts "10" before "9"; parse
         * it before ordering versions.
         */
        private String version;
        /**
         * toolId, toolType, timeType and toolLevel are all strings. Any numeric level or id must
         * be parsed by the caller, and a field never set stays null.
         */
        private String toolId;
        private String toolType;
        private String timeType;
        private String toolLevel;

        public String getId() {
            return id;
        }

        public String getIfPay() {
            return ifPay;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceIos() {
            return priceIos;
        }

        public String getRemark() {
            return remark;
        }

        public String getScore() {
            return score;
        }

        public String getTimeType() {
            return timeType;
        }

        public String getTitle() {
            return title;
        }

        public String getToolId() {
            return toolId;
        }

        public String getToolLevel() {
            return toolLevel;
        }

        public String getToolType() {
            return toolType;
        }

        public String getVersion() {
            return version;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfPay(String ifPay) {
            this.ifPay = ifPay;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceIos(String priceIos) {
            this.priceIos = priceIos;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolId(String toolId) {
            this.toolId = toolId;
        }

        public void setToolLevel(String toolLevel) {
            this.toolLevel = toolLevel;
        }

        public void setToolType(String toolType) {
            this.toolType = toolType;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
