/*
 * Carries the special-offer list of the home page's new-user zone: a wrapper with one list whose
 * ListDTO rows hold plain string fields, each with a getter and setter. Gson fills the fields by
 * name, so each field name must stay equal to its JSON key.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 首页新人专区：特惠活动列表
 */
public final class HomeNewSpecialZoneBean {

    /**
     * Null, not empty, when the reply has no list key.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String content;
        /**
         * Prices stay strings as sent, so any arithmetic needs a parse that can fail on empty or
         * malformed text.
         */
        private String discountedPrice;
        private String id;
        private String img;
        private String name;
        private String objectId;
        private String originalPrice;
        /**
         * Kept as raw strings; no set of allowed values is checked here.
         */
        private String timeType;
        private String type;

        public String getContent() {
            return content;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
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

        public String getTimeType() {
            return timeType;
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
