/*
 * Wraps one record in a static nested class named schoolLiveVO, the same spelling as the field
 * that holds it. Every value is a string. At both the outer and nested level, each field has a
 * getter and a setter that returns the object for chaining.
 */
package com.hb.android.http.response;

/**
 * desc   : 直播详情
 */
public final class LiveDetailsBean {

    /**
     * The declared type and the field share the name schoolLiveVO; the accessors spell the type as
     * LiveDetailsBean.schoolLiveVO to keep the two apart, and the field stays null until set.
     */
    private schoolLiveVO schoolLiveVO;

    public LiveDetailsBean.schoolLiveVO getSchoolLiveVO() {
        return schoolLiveVO;
    }

    public LiveDetailsBean setSchoolLiveVO(LiveDetailsBean.schoolLiveVO schoolLiveVO) {
        this.schoolLiveVO = schoolLiveVO;
        return this;
    }

    /**
     * Static, so an instance can be built without an outer LiveDetailsBean, for example new
     * LiveDetailsBean.schoolLiveVO().setTitle(t).
     */
    public static class schoolLiveVO {
        private String content;
        private String img;
        /**
         * isShow is text rather than a boolean, so checks on it must compare strings and allow for
         * null.
         */
        private String isShow;
        private String sort;
        private String startDate;
        private String string;
        private String title;
        private String url;
        private String version;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getSort() {
            return sort;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getString() {
            return string;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public schoolLiveVO setContent(String content) {
            this.content = content;
            return this;
        }

        public schoolLiveVO setImg(String img) {
            this.img = img;
            return this;
        }

        public schoolLiveVO setIsShow(String isShow) {
            this.isShow = isShow;
            return this;
        }

        public schoolLiveVO setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public schoolLiveVO setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public schoolLiveVO setString(String string) {
            this.string = string;
            return this;
        }

        public schoolLiveVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public schoolLiveVO setUrl(String url) {
            this.url = url;
            return this;
        }

        public schoolLiveVO setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
