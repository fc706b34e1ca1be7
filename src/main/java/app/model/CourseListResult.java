/*
 * Carries a list of course entries, each a flat set of text fields covering identity, title,
 * tutor, view count, category and several price variants. The wrapper only stores and returns the
 * list reference, and an entry keeps whatever strings it is given. Numeric values such as prices
 * and view counts must therefore be parsed by the caller. Every setter here returns void.
 */
package app.model;

import java.util.List;

public final class CourseListResult {

    /**
     * Null until setList runs, and getList hands back the same reference it was given. For
     * callers, an empty list and a missing one are therefore different states.
     */
    private List<CourseItem> list;

    public List<CourseItem> getList() {
        return list;
    }

    public void setList(List<CourseItem> list) {
        this.list = list;
    }

    public static class CourseItem {

        private String categoryName;
        private String discountPrice;
        private String id;
        private String img;
        private String isCollection;
        private String isHot;
        /**
         * Prices are kept as text in four variants plus discountPrice. Nothing here chooses
         * between them or checks that they parse as numbers.
         */
        private String price;
        private String priceCh;
        private String priceHk;
        private String priceIOSShow;
        /**
         * pvNum and sort are Strings too, so ordering by sort compares text: "10" comes before "9"
         * unless the caller parses the values first.
         */
        private String pvNum;
        private String sort;
        private String title;
        private String tutorDescribe;
        private String tutorName;
        private String viewFlag;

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

        /**
         * isCollection and isHot return the String field rather than a boolean, so a caller tests
         * the text value itself.
         */
        public String isCollection() {
            return isCollection;
        }

        public String isHot() {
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
    }

}
