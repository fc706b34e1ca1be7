/*
 * Wraps one PayOrder record of payment values as text: order number, pay date, pay way, price,
 * score, remark and a payment flag. Both the wrapper and the nested class implement Serializable,
 * so a wrapper holding a PayOrder can go through Java serialization as a whole.
 */
package app.model;

import java.io.Serializable;

public class PayOrderResult implements Serializable {

    private PayOrder object;

    public PayOrder getObject() {
        return object;
    }

    public void setObject(PayOrder object) {
        this.object = object;
    }

    /**
     * Must stay Serializable because the outer class holds a PayOrder field. Java serialization of
     * the wrapper throws NotSerializableException if the referenced object's class does not
     * implement the interface.
     */
    public static class PayOrder implements Serializable {

        private String id;
        /**
         * ifPay is a text flag that the class does not map to a boolean, so callers compare its
         * string value.
         */
        private String ifPay;
        private String img;
        private String orderNo;
        private String payDate;
        private String payWay;
        private String price;
        private String remark;
        private String score;
        private String title;

        public String getId() {
            return id;
        }

        public String getIfPay() {
            return ifPay;
        }

        public String getImg() {
            return img;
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

        public String getRemark() {
            return remark;
        }

        public String getScore() {
            return score;
        }

        public String getTitle() {
            return title;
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

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        /**
         * setRemark and setScore return this for chaining, while the other setters return void.
         */
        public PayOrder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public PayOrder setScore(String score) {
            this.score = score;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Later fields of the same record. image is separate from img, and totalPrice is separate
         * from price, so each pair can differ.
         */
        private String availablePoints;
        private String totalPrice;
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
    }

}
