/*
 * Wraps the reply to saving a subject order as a single object holding the order details, read and
 * written through getObject and setObject. A nested ObjectBean describes the ten order keys shown
 * in the sample above as plain string fields with simple accessors.
 */
package com.hb.android.http.response;

/**
 * @ClassName: SaveSubjectOrderBean
 * @Description: 保存专题订单数据实体类
 */
public class SaveSubjectOrderBean {


    /**
     * object : {"id":"ID","ifPay":"是否付款","img":"图片","orderNo":"订单Id","payDate":"付款日期","payWay":"付款方式//1：微信支付 2：支付宝支付 3:易付宝支付","price":"总价","remark":"备注","score":"积分","title":"标题"}
     */

    private VipOnlineOrderBean.ObjectBean object;

    /**
     * Returns null until setObject has been called with a value.
     */
    public VipOnlineOrderBean.ObjectBean getObject() {
        return object;
    }

    public void setObject(VipOnlineOrderBean.ObjectBean object) {
        this.object = object;
    }

    /**
     * Ten string fields, one for each key in the sample object above. Amounts, dates and flags all
     * arrive as text and are not parsed here.
     */
    public static class ObjectBean {
        private String id;
        private String ifPay;
        private String img;
        private String orderNo;
        private String payDate;
        /**
         * Kept as the raw code text; nothing limits it to the codes listed in the sample above.
         */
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
         * Unlike most setters in this class, setRemark and setScore return the instance, so a call
         * such as setRemark(a).setScore(b) compiles while chains built on the other setters do
         * not.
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
