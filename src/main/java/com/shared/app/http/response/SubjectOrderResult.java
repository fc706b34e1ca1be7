/*
 * Holds the response of the subject order call. The order to pay sits in the nested SubjectOrder,
 * which the response puts under the field object.
 */
package com.shared.app.http.response;

/**
 * 科目订单 (school/teacher/saveSubjectOrder): the order to pay, under the field named object.
 */
public final class SubjectOrderResult {

    /**
     * Null when the response carries no object field.
     */
    private SubjectOrder object;

    public SubjectOrder getObject() {
        return object;
    }

    public void setObject(SubjectOrder object) {
        this.object = object;
    }

    /**
     * Order fields exactly as the response names them.
     */
    public static class SubjectOrder {

        /**
         * id and orderNo are kept apart: one is the record's id, the other the order number.
         */
        private String id;
        private String orderNo;
        private String image;
        private String title;
        private String remark;
        /**
         * Kept as text, as received, so callers parse it before doing any arithmetic.
         */
        private String totalPrice;
        private String availablePoints;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAvailablePoints() {
            return availablePoints;
        }

        public void setAvailablePoints(String availablePoints) {
            this.availablePoints = availablePoints;
        }
    }
}
