/*
 * Holds a list of discount activity entries, each a flat set of text fields with plain getters and
 * setters and no checks. The outer object only carries the list. Each DiscountActivityItem is a
 * static nested class, so it can be created without a DiscountActivityList and attached later.
 */
package app.model;

import java.util.List;

public final class DiscountActivityList {
    private List<DiscountActivityItem> list;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * object; it is null until setList is called.
     */
    public List<DiscountActivityItem> getList() {
        return list;
    }

    public void setList(List<DiscountActivityItem> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no enclosing list; every field starts null and stays so
     * until its setter runs.
     */
    public static class DiscountActivityItem {

        private String content;
        /**
         * Both prices are kept as text exactly as given; any comparison or arithmetic needs
         * parsing by the caller, and nothing here checks the format.
         */
        private String discountedPrice;
        private String id;
        private String img;
        private String name;
        private String objectId;
        private String originalPrice;
        private String timeType;
        private String type;

        public String getContent() {
            return this.content;
        }

        public String getDiscountedPrice() {
            return this.discountedPrice;
        }

        public String getId() {
            return this.id;
        }

        public String getImg() {
            return this.img;
        }

        public String getName() {
            return this.name;
        }

        public String getObjectId() {
            return this.objectId;
        }

        public String getOriginalPrice() {
            return this.originalPrice;
        }

        public String getTimeType() {
            return this.timeType;
        }

        public String getType() {
            return this.type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscountedPrice(String discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
