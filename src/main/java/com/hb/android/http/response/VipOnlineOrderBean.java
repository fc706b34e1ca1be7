/*
 * Holds one order record in a single wrapper. The outer class carries only one ObjectBean, and all
 * of the order's details live in that nested object as text. Both classes implement Serializable,
 * so the whole record can go through Java serialization as long as every field stays serializable.
 */
package com.hb.android.http.response;

import java.io.Serializable;

public class VipOnlineOrderBean implements Serializable {
    /**
     * Null until setObject is called, so callers of getObject must check for null before reading
     * the order fields.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * No serialVersionUID is declared, so serialization uses the id the runtime computes from the
     * class shape. Adding or renaming a field changes that id, and copies serialized earlier will
     * no longer load.
     */
    public static class ObjectBean implements Serializable {
        private String id;
        private String remark;
        /**
         * Price, score and payDate are held as strings. Any arithmetic or date handling must parse
         * them first, and a null or non-numeric value fails at that step, not here.
         */
        private String price;
        private String title;
        private String score;
        private String payDate;
        private String payWay;
        private String orderNo;
        private String img;
        private String ifPay;//是否支付，1：是，0：否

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
         * Unlike the other setters, this one and setScore return the same ObjectBean, so the two
         * can be chained, e.g. bean.setRemark(r).setScore(s).
         */
        public ObjectBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public ObjectBean setScore(String score) {
            this.score = score;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
