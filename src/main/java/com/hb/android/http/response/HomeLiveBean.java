/*
 * Holds one SchoolLiveHomeDTO, which carries an indexCount string and a list of ListDTO entries,
 * each describing one item only with strings. Values such as sort, startDate and version are text,
 * so any ordering or date handling must parse them outside this class. Every setter returns void
 * and stores its argument unchanged.
 */
package com.hb.android.http.response;

import java.util.List;

public final class HomeLiveBean {

    /**
     * Null until setSchoolLiveHome runs; readers must check it before reading indexCount or the
     * list.
     */
    private SchoolLiveHomeDTO schoolLiveHome;

    public SchoolLiveHomeDTO getSchoolLiveHome() {
        return schoolLiveHome;
    }

    public void setSchoolLiveHome(SchoolLiveHomeDTO schoolLiveHome) {
        this.schoolLiveHome = schoolLiveHome;
    }

    public static class SchoolLiveHomeDTO {

        /**
         * Stored separately from list, and nothing ties it to list.size(), so an indexCount of "5"
         * may sit beside a list of 3 entries.
         */
        private String indexCount;
        /**
         * May be null if never set; the getter returns this same list rather than a copy.
         */
        private List<ListDTO> list;

        public String getIndexCount() {
            return indexCount;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setIndexCount(String indexCount) {
            this.indexCount = indexCount;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String content;
            private String history;
            private String id;
            private String img;
            private String isHaveVideo;
            private String isShow;
            private String liveType;
            private String shareImg;
            /**
             * Text, so sorting entries by it as strings places "10" before "9"; parse it to a
             * number for numeric order.
             */
            private String sort;
            /**
             * Held as text with no format fixed here; any comparison with the current time needs
             * parsing first.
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
