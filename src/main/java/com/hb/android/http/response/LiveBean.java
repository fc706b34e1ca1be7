/*
 * Carries a list of live-stream entries from a response, using a non-static inner class list for
 * the entries and chainable setters at both levels.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * desc   : 直播列表
 */
public final class LiveBean {

    /**
     * Stored and returned by reference and null until set; because the field and the element type
     * are both named list, the accessors qualify the type as LiveBean.list.
     */
    private List<list> list;

    public List<LiveBean.list> getList() {
        return list;
    }

    public LiveBean setList(List<LiveBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Being non-static, each entry keeps a reference to its enclosing LiveBean and must be created
     * as outer.new list().
     */
    public class list {
        private String id;
        private String img;
        /**
         * sort is an int here, unlike the string sort fields in the other beans, so it reads 0
         * when unset and compares numerically without parsing.
         */
        private int sort;
        private String startDate;
        private String title;
        private String url;
        private String version;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getSort() {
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

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setImg(String img) {
            this.img = img;
            return this;
        }

        public list setSort(int sort) {
            this.sort = sort;
            return this;
        }

        public list setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public list setTitle(String title) {
            this.title = title;
            return this;
        }

        public list setUrl(String url) {
            this.url = url;
            return this;
        }

        public list setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
