/*
 * Holds order details in two independent slots, orderDetail and detail, both of type OrderDetail.
 * Each slot has its own getter and setter, and nothing copies one into the other, so a caller must
 * read the slot that was filled. OrderDetail itself is a flat record of order, payment,
 * expert-service and member values, mostly text, plus two int countdown fields. Its fields come in
 * two groups, and the second repeats concepts of the first under other names as separate storage,
 * such as orderNo and orderNumber, payWay and payMethod, img with imageUrl and cover, and
 * countdown with countdownSeconds.
 */
package app.model;

public class OrderDetailResult {

    /**
     * Null until setOrderDetail runs. It is independent of detail below, so setting one leaves the
     * other null.
     */
    private OrderDetail orderDetail;
    /**
     * Second slot of the same type, reached through getDetail and setDetail at the end of the
     * class.
     */
    private OrderDetail detail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static class OrderDetail {

        private String content;
        /**
         * Primitive int, so an unset countdown reads 0, and this value alone cannot tell "not
         * provided" from "zero left".
         */
        private int countdown;
        private String createDate;
        private String customerOver;
        private String expertName;
        private String expertServiceDate;
        private String expertServiceSite;
        private String id;
        private String img;
        private String memberName;
        private String minute;
        /**
         * mobile and memberName are kept exactly as the text given to their setters, with no
         * formatting applied.
         */
        private String mobile;
        private String objectName;
        private String orderNo;
        private String orderOverDate;
        /**
         * orderStatus here and payStatus in the second group are separate text codes, and this
         * class interprets neither.
         */
        private String orderStatus;
        private String orderType;
        private String payDate;
        private String payNo;
        private String payWay;
        /**
         * price is text, so summing or comparing prices needs parsing by the caller; as strings,
         * "9.90" sorts after "10".
         */
        private String price;
        private String questionType;
        private String remark;
        private String score;
        private String serviceDatetime;
        private String serviceSite;
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns this, as do setCustomerOver, setExpertServiceDate, setExpertServiceSite, setImg,
         * setPrice, setRemark and setTitle. The remaining setters return void, so a chain stops at
         * the first void setter.
         */
        public OrderDetail setCountdown(int countdown) {
            this.countdown = countdown;
            return this;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public OrderDetail setCustomerOver(String customerOver) {
            this.customerOver = customerOver;
            return this;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public OrderDetail setExpertServiceDate(String expertServiceDate) {
            this.expertServiceDate = expertServiceDate;
            return this;
        }

        public OrderDetail setExpertServiceSite(String expertServiceSite) {
            this.expertServiceSite = expertServiceSite;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public OrderDetail setImg(String img) {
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

        public OrderDetail setPrice(String price) {
            this.price = price;
            return this;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public OrderDetail setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setServiceDatetime(String serviceDatetime) {
            this.serviceDatetime = serviceDatetime;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setServiceSite(String serviceSite) {
            this.serviceSite = serviceSite;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * Returns this for chaining; getTitle near the top of the class reads this field.
         */
        public OrderDetail setTitle(String title) {
            this.title = title;
            return this;
        }

        public void setType(String type) {
            this.type = type;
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

        /**
         * Second field group. totalAmount, amount and price are three separate values, and nothing
         * here derives one from another.
         */
        private String totalAmount;
        private String availablePoints;
        private String imageUrl;
        private String serviceName;
        private String serviceType;
        private String serviceHours;
        /**
         * Kept apart from countdown: setting countdownSeconds leaves getCountdown() unchanged, and
         * both default to 0.
         */
        private int countdownSeconds;
        private String period;
        private String cover;
        private String amount;
        private String payStatus;
        private String payMethod;
        /**
         * orderNumber is storage distinct from orderNo, so the one that was filled is the one to
         * read.
         */
        private String orderNumber;
        private String payTime;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAvailablePoints() {
            return availablePoints;
        }

        public void setAvailablePoints(String availablePoints) {
            this.availablePoints = availablePoints;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceHours() {
            return serviceHours;
        }

        public void setServiceHours(String serviceHours) {
            this.serviceHours = serviceHours;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }

        public void setCountdownSeconds(int countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }

    /**
     * Reads the second slot, which returns null if only setOrderDetail was used.
     */
    public OrderDetail getDetail() {
        return detail;
    }

    public void setDetail(OrderDetail detail) {
        this.detail = detail;
    }
}
