/*
 * Carries a list of entries from a response, shaped like HomeRelatedBean's list but with extra
 * courseNum, introduction and type fields. The outer bean holds a List of ListDTO. Each ListDTO is
 * a set of string fields with getters and setters, and nothing is parsed or checked on the way in
 * or out.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 专题
 */
public final class HomeThematicBean {

    /**
     * Stored and returned by reference with no copy, and null until set, so an unset list and an
     * empty one are different states for callers.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Shares its simple name with HomeRelatedBean.ListDTO but is a separate type, so code
     * importing both must qualify one of them and cannot pass an entry of one where the other is
     * expected.
     */
    public static class ListDTO {
        private String categoryName;
        /**
         * courseNum is text, not a number, so counting needs parsing, and Integer.parseInt throws
         * on a null or non-numeric value.
         */
        private String courseNum;
        private String discountPrice;
        private String id;
        private String img;
        private String introduction;
        private String isCollection;
        private String isHot;
        private String price;
        private String priceCh;
        private String priceHk;
        private String priceIOSShow;
        private String pvNum;
        private String sort;
        private String title;
        private String tutorDescribe;
        private String tutorName;
        /**
         * type is free text; this class defines no set of allowed values, so any check on it is
         * left to callers.
         */
        private String type;
        private String viewFlag;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCourseNum() {
            return courseNum;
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

        public String getIntroduction() {
            return introduction;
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

        public String getType() {
            return type;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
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

        /**
         * Unlike the other setters in this class, this one returns the entry itself, so a chain
         * works only when setIntroduction comes first, as in
         * entry.setIntroduction(text).setTitle(title); the reverse order does not compile because
         * setTitle returns void.
         */
        public ListDTO setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
        }
    }
}
