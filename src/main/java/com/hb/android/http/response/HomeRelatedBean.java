/*
 * Carries a list of related-course entries from a response: the outer bean holds a List of
 * ListDTO, and each ListDTO is a flat set of string fields with plain getters and void setters. No
 * field is parsed, validated or defaulted here, so every value reaches callers exactly as stored,
 * and any field never set stays null.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 相关课程
 */
public final class HomeRelatedBean {

    /**
     * The getter returns this same List reference and the setter stores the caller's List without
     * copying, so changes made through either side show on the other; the field is null until set,
     * which callers must tell apart from an empty list.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built on their own; it defines no equals or hashCode, so
     * two entries with the same id compare unequal unless they are the same object.
     */
    public static class ListDTO {
        private String categoryName;
        private String discountPrice;
        private String id;
        private String img;
        /**
         * isCollection and isHot are strings rather than booleans, so checks must compare their
         * text and allow for null when the response left them out.
         */
        private String isCollection;
        private String isHot;
        private String price;
        private String priceCh;
        private String priceHk;
        private String priceIOSShow;
        private String pvNum;
        /**
         * sort is text too, so ordering entries with String comparison puts "10" ahead of "9";
         * parse it to a number first when order matters.
         */
        private String sort;
        private String title;
        private String tutorDescribe;
        private String tutorName;
        private String viewFlag;

        public String getCategoryName() {
            return categoryName;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceCh() {
            return priceCh;
        }

        public String getPriceHk() {
            return priceHk;
        }

        public String getPriceIOSShow() {
            return priceIOSShow;
        }

        public String getPvNum() {
            return pvNum;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getTutorDescribe() {
            return tutorDescribe;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceCh(String priceCh) {
            this.priceCh = priceCh;
        }

        public void setPriceHk(String priceHk) {
            this.priceHk = priceHk;
        }

        public void setPriceIOSShow(String priceIOSShow) {
            this.priceIOSShow = priceIOSShow;
        }

        public void setPvNum(String pvNum) {
            this.pvNum = pvNum;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTutorDescribe(String tutorDescribe) {
            this.tutorDescribe = tutorDescribe;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
        }
    }
}
