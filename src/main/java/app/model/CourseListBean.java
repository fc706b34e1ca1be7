/*
 * Wraps a list of course entries. Each entry has all of CourseBean's fields and adds introduction,
 * price, priceIOSShow and a sort key. All values are strings passed in and out without checks.
 * Only setIntroduction returns the entry for chaining; the other entry setters return nothing.
 */
package app.model;

import java.util.List;

public final class CourseListBean {
    private List<CourseItem> list;

    public List<CourseItem> getList() {
        return list;
    }

    /**
     * Stores the given list reference itself. A null argument leaves getList returning null, so
     * callers that iterate the result should check for it.
     */
    public void setList(List<CourseItem> list) {
        this.list = list;
    }

    public static class CourseItem{

        /**
         * Every field is a String, including counts, prices and flags, and each starts as null
         * until set.
         */
        private String categoryName;
        private String courseNum;
       private String title;
        private String priceCh;
        private String img;
        private String discountPrice;
        private String id;
        private String isHot;
        private String isCollection;
        private String type;
        private String introduction ;
        private String pvNum;
        private String viewFlag;
        private String tutorName;
        private String tutorDescribe;
        private String priceIOSShow;
        /**
         * price sits beside priceCh, priceHk and priceIOSShow as an independent field. Setting one
         * never changes another.
         */
        private String price;
        private String priceHk;
        /**
         * sort is text, so ordering items by it as strings puts "10" before "9". Parse it to an
         * int first to get numeric order.
         */
        private String sort ;

        /**
         * Setters only assign. They do not trim, parse or reject null, so empty or null input
         * values are kept as they are.
         */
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
         * Returns this, so it can lead a chain such as item.setIntroduction(s).setId(i). None of
         * the void setters can be followed by another call in that way.
         */
        public CourseItem setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }
    }
}
