/*
 * Holds one order detail object with Strings for most fields and one int countdown. Setters come
 * in two styles: eight return the OrderDetailBean for chaining, the rest return void, so a chain
 * ends at the first void setter.
 */
package com.hb.android.http.response;

/**
 * 预约服务订单
 */
public class ServiceOrderBean {

    /**
     * Null until setOrderDetail runs, so callers reading fields through getOrderDetail need a null
     * check first.
     */
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Static nested class, so an order detail can be built on its own without an enclosing
     * ServiceOrderBean.
     */
    public static class OrderDetailBean {

        private String content;
        /**
         * createDate, orderOverDate and payDate are date values kept as raw Strings; no format is
         * enforced here, so ordering or arithmetic on them needs parsing by the caller.
         */
        private String createDate;
        private String expertName;
        private String id;
        private String memberName;
        /**
         * minute is a String while countdown is an int; the two are stored independently and
         * nothing converts one into the other.
         */
        private String minute;
        private String mobile;
        private String orderNo;
        private String orderOverDate;
        /**
         * orderStatus, orderType, questionType and type are String codes compared as text; an
         * unexpected value is stored unchanged rather than rejected.
         */
        private String orderStatus;
        private String orderType;
        private String payDate;
        private String payNo;
        private String payWay;
        /**
         * Price is text, so totals need parsing: new BigDecimal("12.50") gives an exact 12.50,
         * while an empty string throws NumberFormatException.
         */
        private String price;
        private String questionType;
        private String remark;
        private String title;
        private String type;

        private String img;
        /**
         * The only primitive field, so it reads as 0 rather than null when never set, and a real
         * zero cannot be told apart from a missing value.
         */
        private int countdown;
        private String objectName;
        /**
         * expertServiceDate with expertServiceSite and serviceDatetime with serviceSite are two
         * separate pairs; setting one pair leaves the other unchanged, and no getter falls back
         * between them.
         */
        private String expertServiceDate;
        private String expertServiceSite;
        private String serviceDatetime;
        private String serviceSite;
        /**
         * score and customerOver are Strings with no numeric or flag checks, so callers compare or
         * parse them as text.
         */
        private String score;
        private String customerOver;

        public String getContent() {
            return content;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerOver() {
            return customerOver;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertServiceDate() {
            return expertServiceDate;
        }

        public String getExpertServiceSite() {
            return expertServiceSite;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMinute() {
            return minute;
        }

        public String getMobile() {
            return mobile;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderOverDate() {
            return orderOverDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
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

        public String getQuestionType() {
            return questionType;
        }

        public String getRemark() {
            return remark;
        }

        public String getScore() {
            return score;
        }

        public String getServiceDatetime() {
            return serviceDatetime;
        }

        public String getServiceSite() {
            return serviceSite;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns void, so it cannot be chained after a call such as setPrice; call it as a
         * separate statement.
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns this so it can lead a chain, e.g. detail.setCountdown(60).setTitle(t); a
         * negative value is stored as given.
         */
        public OrderDetailBean setCountdown(int countdown) {
            this.countdown = countdown;
            return this;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public OrderDetailBean setCustomerOver(String customerOver) {
            this.customerOver = customerOver;
            return this;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public OrderDetailBean setExpertServiceDate(String expertServiceDate) {
            this.expertServiceDate = expertServiceDate;
            return this;
        }

        public OrderDetailBean setExpertServiceSite(String expertServiceSite) {
            this.expertServiceSite = expertServiceSite;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public OrderDetailBean setImg(String img) {
            this.img = img;
            return this;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderOverDate(String orderOverDate) {
            this.orderOverDate = orderOverDate;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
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

        public OrderDetailBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        /**
         * One of the chainable setters, so detail.setPrice(p).setRemark(r) compiles, while a void
         * setter such as setType placed after it returns nothing to chain further.
         */
        public OrderDetailBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setServiceDatetime(String serviceDatetime) {
            this.serviceDatetime = serviceDatetime;
        }

        public void setServiceSite(String serviceSite) {
            this.serviceSite = serviceSite;
        }

        public OrderDetailBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
