/*
 * Wraps one MemberDiscountActivityVO describing a member discount activity: type, content, days,
 * prices, time type and ids. The holder only stores and returns that reference. The nested record
 * is static and keeps every value as text.
 */
package app.model;

public final class MemberDiscountHolder {
    private MemberDiscountActivityVO memberDiscountActivityVO;

    public MemberDiscountActivityVO getMemberDiscountActivityVO() {
        return memberDiscountActivityVO;
    }

    public void setMemberDiscountActivityVO(MemberDiscountActivityVO memberDiscountActivityVO) {
        this.memberDiscountActivityVO = memberDiscountActivityVO;
    }

    public static class MemberDiscountActivityVO {

        /**
         * activityType and timeType are both opaque text; no mapping between them exists in this
         * class.
         */
        private String activityType;
        private String content;
        /**
         * days is a string, so computing an end date or comparing lengths needs parsing by the
         * caller.
         */
        private String days;
        private String id;
        private String name;
        private String objectId;
        /**
         * originalPrice and price are stored separately and never compared or derived from each
         * other here; a caller showing a reduction must parse both.
         */
        private String originalPrice;
        private String price;
        private String timeType;

        public String getActivityType() {
            return activityType;
        }

        public String getContent() {
            return content;
        }

        public String getDays() {
            return days;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDays(String days) {
            this.days = days;
        }

        /**
         * setId, setObjectId and setTimeType return the record, so
         * vo.setId(a).setObjectId(b).setTimeType(c) fills all three in one expression; the other
         * setters return void.
         */
        public MemberDiscountActivityVO setId(String id) {
            this.id = id;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MemberDiscountActivityVO setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public MemberDiscountActivityVO setTimeType(String timeType) {
            this.timeType = timeType;
            return this;
        }

        private String mallId;
        private String order;
        private String payPrice;
        private String vipType;
        private String title;

        public String getMallId() {
            return mallId;
        }

        public String getOrder() {
            return order;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getVipType() {
            return vipType;
        }

        public String getTitle() {
            return title;
        }
    }
}
