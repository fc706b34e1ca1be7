/*
 * Wraps the live home section: the result holds one LiveHomeSection, which holds an index count
 * and a list of LiveItem entries with thirteen text fields each. getSchoolLiveHome and getSection
 * both read the same field, so either name reaches the one section object. Every value, including
 * flags, sort keys and start dates, is a string kept as supplied. This code does no parsing,
 * ordering or filtering.
 */
package app.model;

import java.util.List;

/**
 * 直播首页视频信息展示实体
 * */
public final class LiveHomeResult {

    private LiveHomeSection schoolLiveHome;

    public LiveHomeSection getSchoolLiveHome() {
        return schoolLiveHome;
    }

    public void setSchoolLiveHome(LiveHomeSection schoolLiveHome) {
        this.schoolLiveHome = schoolLiveHome;
    }

    /**
     * Second accessor for schoolLiveHome. It has no setter of its own, so the section is set only
     * through setSchoolLiveHome.
     */
    public LiveHomeSection getSection() {
        return schoolLiveHome;
    }

    public static class LiveHomeSection {

        /**
         * A string supplied with the data, not computed from the list; a section with four items
         * keeps whatever indexCount was set.
         */
        private String indexCount;
        private List<LiveItem> list;

        public String getIndexCount() {
            return indexCount;
        }

        public List<LiveItem> getList() {
            return list;
        }

        public void setIndexCount(String indexCount) {
            this.indexCount = indexCount;
        }

        /**
         * Keeps the caller's list reference, so edits made to that list show here.
         */
        public void setList(List<LiveItem> list) {
            this.list = list;
        }

        public static class LiveItem {

            private String content;
            private String history;
            private String id;
            private String img;
            /**
             * isHaveVideo and isShow are strings rather than booleans, so any yes-or-no test on
             * them is a string comparison made by the caller.
             */
            private String isHaveVideo;
            private String isShow;
            private String liveType;
            private String shareImg;
            /**
             * sort is a string, so ordering by it as text would put "10" before "9"; this class
             * never sorts by it.
             */
            private String sort;
            /**
             * startDate is plain text with no date parsing, so its format is whatever the source
             * supplied.
             */
            private String startDate;
            private String title;
            private String url;
            private String version;

            public String getContent() {
                return content;
            }

            public String getHistory() {
                return history;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIsHaveVideo() {
                return isHaveVideo;
            }

            public String getIsShow() {
                return isShow;
            }

            public String getLiveType() {
                return liveType;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getSort() {
                return sort;
            }

            public String getStartDate() {
                return startDate;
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

            public void setContent(String content) {
                this.content = content;
            }

            public void setHistory(String history) {
                this.history = history;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsHaveVideo(String isHaveVideo) {
                this.isHaveVideo = isHaveVideo;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public void setLiveType(String liveType) {
                this.liveType = liveType;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
