/*
 * Wraps one PaymentRecord in a field named object; getObject returns null until setObject runs.
 * PaymentRecord is a flat record of String fields covering order, payment and item details, all
 * with void setters and no checks. Fields declared later in the class, such as image and
 * totalPrice, stand beside earlier ones like img and price without any link. Each is read back
 * exactly as it was last set. Unlike most wrappers here, the outer class is not final.
 */
package app.model;

public class PaymentResult {

    /**
     * The name object is just this field's name; the accessors are getObject and setObject.
     */
    private PaymentRecord object;

    public PaymentRecord getObject() {
        return object;
    }

    public void setObject(PaymentRecord object) {
        this.object = object;
    }

    /**
     * Static nested class, so records can be created and filled without an enclosing
     * PaymentResult.
     */
    public static class PaymentRecord {
        private String id;
        private String ifPay;
        private String img;
        private String name;
        private String orderNo;
        private String payDate;
        private String payNo;
        private String payWay;
        /**
         * price and priceIos are stored separately. Nothing in this class chooses between them, so
         * the caller decides which one applies.
         */
        private String price;
        private String priceIos;
        private String remark;
        /**
         * score is text like every other field here; arithmetic on it needs parsing by the caller.
         */
        private String score;
        private String timeType;
        private String title;
        private String toolId;
        private String toolLevel;
        private String toolType;
        private String version;




        /**
         * Setters store values as given, with no trimming, format checks or null handling.
         */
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

        /**
         * availablePoints is a separate String with no tie to score; each holds only what its own
         * setter received.
         */
        private String availablePoints;
        /**
         * totalPrice is not computed from price or orderPrice. It holds whatever was last set, so
         * the values can disagree.
         */
        private String totalPrice;
        /**
         * Separate from img; setting one does not fill the other.
         */
        private String image;

        public String getAvailablePoints() {
            return availablePoints;
        }

        public void setAvailablePoints(String availablePoints) {
            this.availablePoints = availablePoints;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String payProductId;
        private String orderPrice;

        public String getPayProductId() {
            return payProductId;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }
}
