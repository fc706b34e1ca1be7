/*
 * Holds one online school item behind a single wrapper: OnlineDataBean exposes a SchoolOnlineVO,
 * which stores fifteen String fields for content, prices, images, video links, courseware and
 * flags. Both classes use setters that return this, so an instance can be built as new
 * OnlineDataBean().setSchoolOnlineVO(new SchoolOnlineVO().setTitle(t)). Nothing converts or
 * validates values, and unset fields read as null. The wrapper's toString embeds the nested
 * object, but the nested class has no toString of its own.
 */
package com.hb.android.http.response;

public final class OnlineDataBean {

    /**
     * Null until set; getSchoolOnlineVO returns the stored reference, so changes made through it
     * affect this bean.
     */
    private SchoolOnlineVO schoolOnlineVO;

    public SchoolOnlineVO getSchoolOnlineVO() {
        return schoolOnlineVO;
    }

    public OnlineDataBean setSchoolOnlineVO(SchoolOnlineVO schoolOnlineVO) {
        this.schoolOnlineVO = schoolOnlineVO;
        return this;
    }

    /**
     * The nested object is printed with the toString it inherits from Object, so the output shows
     * its class name, an @ and a hex hash code instead of its field values. When the field is
     * null, it prints null.
     */
    @Override
    public String toString() {
        return "OnlineDataBean{" +
                "schoolOnlineVO=" + schoolOnlineVO +
                '}';
    }

    /**
     * Static nested, so it can be created without an OnlineDataBean and then passed to
     * setSchoolOnlineVO.
     */
    public static class SchoolOnlineVO {
        private String content;
        private String courseware;
        private String discountPrice;
        /**
         * downStatus, like the other flags here, is a String; this class does not define which
         * values it may take.
         */
        private String downStatus;
        private String id;
        private String img;
        private String isCollection;
        /**
         * isHaveCourseware is separate from courseware and nothing links them, so a caller must
         * keep the flag and the courseware value consistent.
         */
        private String isHaveCourseware;
        private String posterImg;
        private String priceCh;
        private String priceHk;
        private String title;
        private String videoImg;
        /**
         * videoUrl and videoImg are kept as text with no URL parsing, so malformed values pass
         * through unchanged.
         */
        private String videoUrl;
        private String viewFlag;

        public String getContent() {
            return content;
        }

        public String getCourseware() {
            return courseware;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDownStatus() {
            return downStatus;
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

        public String getIsHaveCourseware() {
            return isHaveCourseware;
        }

        public String getPosterImg() {
            return posterImg;
        }

        public String getPriceCh() {
            return priceCh;
        }

        public String getPriceHk() {
            return priceHk;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        public SchoolOnlineVO setContent(String content) {
            this.content = content;
            return this;
        }

        public SchoolOnlineVO setCourseware(String courseware) {
            this.courseware = courseware;
            return this;
        }

        public SchoolOnlineVO setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
            return this;
        }

        public SchoolOnlineVO setDownStatus(String downStatus) {
            this.downStatus = downStatus;
            return this;
        }

        public SchoolOnlineVO setId(String id) {
            this.id = id;
            return this;
        }

        public SchoolOnlineVO setImg(String img) {
            this.img = img;
            return this;
        }

        public SchoolOnlineVO setIsCollection(String isCollection) {
            this.isCollection = isCollection;
            return this;
        }

        public SchoolOnlineVO setIsHaveCourseware(String isHaveCourseware) {
            this.isHaveCourseware = isHaveCourseware;
            return this;
        }

        public SchoolOnlineVO setPosterImg(String posterImg) {
            this.posterImg = posterImg;
            return this;
        }

        public SchoolOnlineVO setPriceCh(String priceCh) {
            this.priceCh = priceCh;
            return this;
        }

        public SchoolOnlineVO setPriceHk(String priceHk) {
            this.priceHk = priceHk;
            return this;
        }

        public SchoolOnlineVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public SchoolOnlineVO setVideoImg(String videoImg) {
            this.videoImg = videoImg;
            return this;
        }

        public SchoolOnlineVO setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public SchoolOnlineVO setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
            return this;
        }
    }
}
