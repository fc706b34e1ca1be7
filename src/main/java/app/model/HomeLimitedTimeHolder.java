/*
 * Models a limited-time discount block as three nested levels: the holder wraps one
 * LimitedTimeDiscount, which pairs a countdown text with a list of LimitedTimeProduct entries.
 * Every nested class is static, so each level can be created independently and linked by the
 * setters. All values are text held as given; nothing here checks, parses or copies them.
 */
package app.model;

import java.util.List;

public final class HomeLimitedTimeHolder {
    private LimitedTimeDiscount homeLimitedTimeDiscountList;

    public LimitedTimeDiscount getHomeLimitedTimeDiscountList() {
        return homeLimitedTimeDiscountList;
    }

    public void setHomeLimitedTimeDiscountList(LimitedTimeDiscount homeLimitedTimeDiscountList) {
        this.homeLimitedTimeDiscountList = homeLimitedTimeDiscountList;
    }

    public static class LimitedTimeDiscount {

        /**
         * The countdown is kept as a string; turning it into a time span is left to whoever reads
         * this object.
         */
        private String countdown;
        private List<LimitedTimeProduct> list;

        public String getCountdown() {
            return countdown;
        }

        /**
         * Returns the stored list reference unchanged, so null means no list was set, and edits
         * through the returned list reach this object.
         */
        public List<LimitedTimeProduct> getList() {
            return list;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setList(List<LimitedTimeProduct> list) {
            this.list = list;
        }

        public static class LimitedTimeProduct {

            private String content;
            /**
             * Two discounted prices are kept side by side as separate fields; setting one never
             * touches the other.
             */
            private String discountedPrice;
            private String discountedPriceIos;
            private String id;
            private String img;
            private String isBuy;
            private String name;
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
             * Unlike the other setters in this class, this one returns the product itself, so a
             * call can be chained, for example product.setIsBuy(value).getName(); the remaining
             * setters return void and cannot be chained.
             */
            public LimitedTimeProduct setIsBuy(String isBuy) {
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
