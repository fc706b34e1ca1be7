/*
 * Describes one membership order as a MemberMallOrderDetail reachable through two fields:
 * memberMallOrderVO, with getter and setter, and object, with a getter only. The two fields are
 * independent, so an order set through setMemberMallOrderVO is not returned by getObject. The
 * detail mixes order identity, payment state, product reference, several price fields and point
 * figures, all as text; most fields have both accessors and a few have a getter only.
 */
package app.model;

/*
    会员商城 订单详情
 */
public class MemberMallOrder {

    private MemberMallOrderDetail memberMallOrderVO;

    public MemberMallOrderDetail getMemberMallOrderVO() {
        return memberMallOrderVO;
    }

    public void setMemberMallOrderVO(MemberMallOrderDetail memberMallOrderVO) {
        this.memberMallOrderVO = memberMallOrderVO;
    }

    public static class MemberMallOrderDetail {
        private String endDate;
        private String id;
        /**
         * ifPay is text, so checking paid status needs a string comparison; it is not a boolean.
         */
        private String ifPay;
        private String img;
        private String info;
        private String mallId;
        private String mallLevel;
        private String mallType;
        private String name;
        private String orderNo;
        /**
         * payDate and endDate are unparsed strings; string order matches date order only when both
         * use the same fixed-width format, so date comparisons need parsing.
         */
        private String payDate;
        private String payNo;
        /**
         * price, priceIos, totalPrice and orderPrice are separate fields; none is computed from
         * the others, so a total is never derived from price here.
         */
        private String price;
        private String priceIos;
        private String remark;
        /**
         * score and availablePoints are separate text fields; nothing subtracts one from the
         * other.
         */
        private String score;
        private String timeType;
        private String title;

        /**
         * Every setter returns void, so orders are filled one statement at a time.
         */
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

        public String getEndDate() {
            return endDate;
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

        public String getInfo() {
            return info;
        }

        public String getMallId() {
            return mallId;
        }

        public String getMallLevel() {
            return mallLevel;
        }

        public String getMallType() {
            return mallType;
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

        public void setEndDate(String endDate) {
            this.endDate = endDate;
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

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMallId(String mallId) {
            this.mallId = mallId;
        }

        public void setMallLevel(String mallLevel) {
            this.mallLevel = mallLevel;
        }

        public void setMallType(String mallType) {
            this.mallType = mallType;
        }

        private String availablePoints;
        private String totalPrice;
        /**
         * image is separate from img; filling one leaves the other null.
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

        /**
         * Getter only: no method here assigns payProductId or orderPrice, so they read null unless
         * written by reflective access.
         */
        private String payProductId;
        private String orderPrice;

        public String getPayProductId() {
            return payProductId;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }

    /**
     * Independent of memberMallOrderVO and exposed through getObject only; it is null unless
     * written by reflective access.
     */
    private MemberMallOrderDetail object;

    public MemberMallOrderDetail getObject() {
        return object;
    }
}
