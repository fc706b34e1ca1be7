/*
 * Holds one HomeLimitedTimeDiscountListDTO, which pairs a countdown string with a list of ListDTO
 * entries. Each entry keeps two price strings, discountedPrice and discountedPriceIos, plus ids
 * and text fields; nothing here picks between the two prices or parses either. Only setIsBuy
 * returns the entry for chaining.
 */
package com.hb.android.http.response;

import java.util.List;

public final class HomeNewWelfareBean {

    /**
     * Null until its setter runs; callers must check it before reading countdown or the list.
     */
    private HomeLimitedTimeDiscountListDTO homeLimitedTimeDiscountList;

    public HomeLimitedTimeDiscountListDTO getHomeLimitedTimeDiscountList() {
        return homeLimitedTimeDiscountList;
    }

    public void setHomeLimitedTimeDiscountList(HomeLimitedTimeDiscountListDTO homeLimitedTimeDiscountList) {
        this.homeLimitedTimeDiscountList = homeLimitedTimeDiscountList;
    }

    public static class HomeLimitedTimeDiscountListDTO {

        /**
         * Text, held once for the whole list rather than per entry; any timer built on it must
         * parse it and handle null.
         */
        private String countdown;
        /**
         * May be null if never set, and the getter returns this same list, so changes through it
         * affect the bean.
         */
        private List<ListDTO> list;

        public String getCountdown() {
            return countdown;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String content;
            /**
             * Two independent price strings; setting one leaves the other unchanged, so the caller
             * chooses which to show and must parse it before any arithmetic.
             */
            private String discountedPrice;
            private String discountedPriceIos;
            private String id;
            private String img;
            private String isBuy;
            private String name;
            /**
             * Kept apart from id; nothing here links objectId to id or checks either against the
             * other.
             */
            private String objectId;
            private String remarks;
            private String type;

            public String getContent() {
                return content;
            }

            public String getDiscountedPrice() {
                return discountedPrice;
            }

            public String getDiscountedPriceIos() {
                return discountedPriceIos;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsBuy() {
                return isBuy;
            }

            public String getName() {
                return name;
            }

            public String getObjectId() {
                return objectId;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDiscountedPrice(String discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public void setDiscountedPriceIos(String discountedPriceIos) {
                this.discountedPriceIos = discountedPriceIos;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Returns this, the only chainable setter in this entry, so entry.setIsBuy(v) can be
             * followed by another call on the same entry.
             */
            public ListDTO setIsBuy(String isBuy) {
                this.isBuy = isBuy;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
