/*
 * Holds an order record wrapped in a single MemberMallOrderVOBean. The outer class only stores
 * that reference. The nested class holds every order detail as a string with plain getters and
 * void setters, and no value is parsed, validated or defaulted.
 */
package com.hb.android.http.response;

/**
 *    desc   : 提交会员申请订单
 */
public class MemberApplyBean {

    /**
     * Null until setMemberMallOrderVO runs, so callers reaching nested fields through the getter
     * must check it first.
     */
    private MemberMallOrderVOBean memberMallOrderVO;

    public MemberMallOrderVOBean getMemberMallOrderVO() {
        return memberMallOrderVO;
    }

    public void setMemberMallOrderVO(MemberMallOrderVOBean memberMallOrderVO) {
        this.memberMallOrderVO = memberMallOrderVO;
    }

    /**
     * Static nested, so it can be built directly as new MemberApplyBean.MemberMallOrderVOBean();
     * it defines no equals or hashCode, so two orders with the same orderNo compare equal only
     * when they are the same object.
     */
    public static class MemberMallOrderVOBean {

        /**
         * endDate and payDate are stored as text, so date comparisons need parsing first; compared
         * as strings, their order matches time only when every value uses the same fixed-width
         * format.
         */
        private String endDate;
        private String id;
        /**
         * ifPay is a string, not a boolean, so payment checks compare text and must treat null as
         * a separate case from any value the response sends.
         */
        private String ifPay;
        private String img;
        private String info;
        private String mallId;
        private String mallLevel;
        private String mallType;
        private String name;
        private String orderNo;
        private String payDate;
        private String payNo;
        /**
         * price and priceIos are separate strings, each returned exactly as set, and neither is
         * derived from the other; arithmetic on them needs parsing, since "9.90" and "9.9" are
         * equal numbers but unequal strings.
         */
        private String price;
        private String priceIos;
        private String remark;
        private String score;
        private String timeType;
        private String title;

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
    }
}
