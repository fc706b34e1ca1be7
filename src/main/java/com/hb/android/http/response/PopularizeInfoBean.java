/*
 * Wraps one static nested holder of twelve String values covering text, image and link addresses,
 * an end date and voucher details; nothing is computed or checked, and every value is returned
 * exactly as it was set.
 */
package com.hb.android.http.response;

/**
 * 推广助学信息
 */
public final class PopularizeInfoBean {

    /**
     * Null until setSchoolOnlineActivityVO runs, so callers must check it before reading any
     * nested value.
     */
    private SchoolOnlineActivityVOBean schoolOnlineActivityVO;

    public SchoolOnlineActivityVOBean getSchoolOnlineActivityVO() {
        return schoolOnlineActivityVO;
    }

    public void setSchoolOnlineActivityVO(SchoolOnlineActivityVOBean schoolOnlineActivityVO) {
        this.schoolOnlineActivityVO = schoolOnlineActivityVO;
    }

    /**
     * Static nested, so it can be built without an outer PopularizeInfoBean; only setLink returns
     * this, and every other setter returns void.
     */
    public static class SchoolOnlineActivityVOBean {

        private String content;
        /**
         * endDate is plain text and is never compared with the current time here, so deciding
         * whether the activity has ended is up to the caller.
         */
        private String endDate;
        private String img;
        /**
         * link and url are separate fields with separate accessors; setting one leaves the other
         * untouched.
         */
        private String link;
        private String title;
        private String url;
        /**
         * A String rather than a boolean, so its meaning depends on how callers read the text.
         */
        private String useFlag;
        private String videoImg;
        /**
         * Stays text; callers that need a number must parse it and handle null or non-numeric
         * values.
         */
        private String voucherDay;
        private String voucherImg;
        private String voucherName;
        private String voucherPrizeId;

        public String getContent() {
            return content;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVoucherDay() {
            return voucherDay;
        }

        public String getVoucherImg() {
            return voucherImg;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public String getVoucherPrizeId() {
            return voucherPrizeId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public SchoolOnlineActivityVOBean setLink(String link) {
            this.link = link;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public void setVoucherDay(String voucherDay) {
            this.voucherDay = voucherDay;
        }

        public void setVoucherImg(String voucherImg) {
            this.voucherImg = voucherImg;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public void setVoucherPrizeId(String voucherPrizeId) {
            this.voucherPrizeId = voucherPrizeId;
        }
    }
}
