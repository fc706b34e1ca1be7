/*
 * Wraps one TeacherSubject record, which carries descriptive strings, several image strings and
 * two lists of OnlineCourse entries, onlineList and lessons. Every setter at all three levels
 * returns its own instance, so nested objects can be built in chains such as new
 * TeacherSubject().setId(a).setLessons(list). onlineList and lessons are independent references:
 * filling one leaves the other null, and nothing merges them. OnlineCourse holds the String fields
 * of a single course.
 */
package app.model;

import java.util.List;

/**
 * Final, so setTeacherSubjectVO always returns exactly a TeacherSubjectResult.
 */
public final class TeacherSubjectResult {

    /**
     * Null until setTeacherSubjectVO runs; readers must check it before reaching nested fields.
     */
    private TeacherSubject teacherSubjectVO;

    public TeacherSubject getTeacherSubjectVO() {
        return teacherSubjectVO;
    }

    /**
     * Returns this so the wrapper can be built inline, e.g. new
     * TeacherSubjectResult().setTeacherSubjectVO(s).
     */
    public TeacherSubjectResult setTeacherSubjectVO(TeacherSubject teacherSubjectVO) {
        this.teacherSubjectVO = teacherSubjectVO;
        return this;
    }

    /**
     * Static nested class, creatable without a TeacherSubjectResult; it is not final, unlike the
     * wrapper.
     */
    public static class TeacherSubject {

        /**
         * detailsImg, navigationImg, posterImg, shareImg, image and shareImage are six independent
         * image strings. shareImg and shareImage in particular are different fields, and setting
         * one does not fill the other.
         */
        private String detailsImg;
        private String id;
        private String introduction;
        /**
         * isPay is text, so a paid check is a string comparison the caller must make, handling
         * null.
         */
        private String isPay;
        private String name;
        private String navigationImg;
        /**
         * Stores the caller's list reference; edits made through either handle are seen by both.
         */
        private List<OnlineCourse> onlineList;
        private String posterImg;
        /**
         * priceCh and the later price field are independent; neither is derived from the other.
         */
        private String priceCh;
        private String shareImg;
        private String status;
        private String image;
        private String shareImage;
        private String subtitle;
        private String summary;
        private String price;
        /**
         * Same element type as onlineList but a separate field; filling one does not populate the
         * other.
         */
        private List<OnlineCourse> lessons;

        public String getDetailsImg() {
            return detailsImg;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getName() {
            return name;
        }

        public String getNavigationImg() {
            return navigationImg;
        }

        public List<OnlineCourse> getOnlineList() {
            return onlineList;
        }

        public String getPosterImg() {
            return posterImg;
        }

        public String getPriceCh() {
            return priceCh;
        }

        public String getShareImg() {
            return shareImg;
        }

        /**
         * Setters return this, so TeacherSubject fields can be set in one chain.
         */
        public TeacherSubject setDetailsImg(String detailsImg) {
            this.detailsImg = detailsImg;
            return this;
        }

        public TeacherSubject setId(String id) {
            this.id = id;
            return this;
        }

        public TeacherSubject setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public TeacherSubject setIsPay(String isPay) {
            this.isPay = isPay;
            return this;
        }

        public TeacherSubject setName(String name) {
            this.name = name;
            return this;
        }

        public TeacherSubject setNavigationImg(String navigationImg) {
            this.navigationImg = navigationImg;
            return this;
        }

        /**
         * Keeps the list itself, not a copy of its entries, so adding to the caller's list later
         * also changes what getOnlineList returns.
         */
        public TeacherSubject setOnlineList(List<OnlineCourse> onlineList) {
            this.onlineList = onlineList;
            return this;
        }

        public TeacherSubject setPosterImg(String posterImg) {
            this.posterImg = posterImg;
            return this;
        }

        public TeacherSubject setPriceCh(String priceCh) {
            this.priceCh = priceCh;
            return this;
        }

        public TeacherSubject setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        /**
         * Has most of CourseCard's fields but is a separate type: it lacks courseNum and type and
         * adds like. Converting between the two needs a field-by-field copy.
         */
        public static class OnlineCourse {

            private String categoryName;
            private String discountPrice;
            private String id;
            private String img;
            private String isCollection;
            private String isHot;
            private String priceCh;
            private String priceHk;
            private String pvNum;
            private String title;
            private String tutorDescribe;
            private String tutorName;
            private String viewFlag;
            /**
             * like is a String stored apart from isCollection, so the two can disagree.
             */
            private String like;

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

            public String getPriceCh() {
                return priceCh;
            }

            public String getPriceHk() {
                return priceHk;
            }

            public String getPvNum() {
                return pvNum;
            }

            public String getTitle() {
                return title;
            }

            public  String getTutorDescribe() {
                return tutorDescribe;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getViewFlag() {
                return viewFlag;
            }

            /**
             * Each OnlineCourse setter returns this, so a course can be filled in one chain before
             * being added to a list.
             */
            public OnlineCourse setCategoryName(String categoryName) {
                this.categoryName = categoryName;
                return this;
            }

            public OnlineCourse setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
                return this;
            }

            public OnlineCourse setId(String id) {
                this.id = id;
                return this;
            }

            public OnlineCourse setImg(String img) {
                this.img = img;
                return this;
            }

            public OnlineCourse setIsCollection(String isCollection) {
                this.isCollection = isCollection;
                return this;
            }

            public OnlineCourse setIsHot(String isHot) {
                this.isHot = isHot;
                return this;
            }

            public OnlineCourse setPriceCh(String priceCh) {
                this.priceCh = priceCh;
                return this;
            }

            public OnlineCourse setPriceHk(String priceHk) {
                this.priceHk = priceHk;
                return this;
            }

            public OnlineCourse setPvNum(String pvNum) {
                this.pvNum = pvNum;
                return this;
            }

            public OnlineCourse setTitle(String title) {
                this.title = title;
                return this;
            }

            public OnlineCourse setTutorDescribe(String tutorDescribe) {
                this.tutorDescribe = tutorDescribe;
                return this;
            }

            public OnlineCourse setTutorName(String tutorName) {
                this.tutorName = tutorName;
                return this;
            }

            public OnlineCourse setViewFlag(String viewFlag) {
                this.viewFlag = viewFlag;
                return this;
            }

            public String getLike() {
                return like;
            }

            /**
             * Returns this like the other OnlineCourse setters, so it can sit anywhere in a chain.
             */
            public OnlineCourse setLike(String like) {
                this.like = like;
                return this;
            }
        }

        /**
         * Status is text; its meaning is left to the caller, and nothing here validates it.
         */
        public String getStatus() {
            return status;
        }

        public TeacherSubject setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getImage() {
            return image;
        }

        public TeacherSubject setImage(String image) {
            this.image = image;
            return this;
        }

        public String getShareImage() {
            return shareImage;
        }

        public TeacherSubject setShareImage(String shareImage) {
            this.shareImage = shareImage;
            return this;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public TeacherSubject setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public TeacherSubject setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public TeacherSubject setPrice(String price) {
            this.price = price;
            return this;
        }

        /**
         * Returns the stored list itself, or null if setLessons was never called.
         */
        public List<OnlineCourse> getLessons() {
            return lessons;
        }

        public TeacherSubject setLessons(List<OnlineCourse> lessons) {
            this.lessons = lessons;
            return this;
        }
    }

}
