/*
 * Holds a list of offline activity entries through the inner class named list. Its fields match
 * OfflineActivityBean except that it adds shareImg and has no offlineGoType. All setters in both
 * classes return this for chaining, and the outer list field is null until setList is called.
 */
package com.hb.android.http.response;

import java.util.List;

public final class OfflineBean {
    /**
     * The element type is the lowercase inner class list, not java.util.List, so List<list> means
     * a java.util.List of these entries.
     */
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public OfflineBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an OfflineBean. In plain
     * Java code it must be created as outer.new list() and cannot be built without an enclosing
     * OfflineBean.
     */
    public class list {
        private String id;

        /**
         * status is an int and reads 0 if never set, while the String fields read null.
         */
        private int status;
        private String actName;
        private String actCity;
        private String actContent;
        private String startDate;

        /**
         * 封面图片
         */
        private String img;
        private String shareImg;
        private String area;

        public String getActCity() {
            return actCity;
        }

        public String getActContent() {
            return actContent;
        }

        public String getActName() {
            return actName;
        }

        public String getArea() {
            return area;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public list setActCity(String actCity) {
            this.actCity = actCity;
            return this;
        }

        public list setActContent(String actContent) {
            this.actContent = actContent;
            return this;
        }

        public list setActName(String actName) {
            this.actName = actName;
            return this;
        }

        public list setArea(String area) {
            this.area = area;
            return this;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setImg(String img) {
            this.img = img;
            return this;
        }

        public list setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public list setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public list setStatus(int status) {
            this.status = status;
            return this;
        }
    }

}
