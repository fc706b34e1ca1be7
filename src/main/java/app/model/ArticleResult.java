/*
 * Holds a list of article entries as plain mutable data. The outer object carries only that list,
 * and each nested ArticleItem keeps eight text fields that are set and read through accessors.
 * Nothing validates or converts a value, so flags and dates stay strings exactly as supplied, and
 * every field is null until its setter runs.
 */
package app.model;

import java.util.List;

public final class ArticleResult {

    /**
     * Stored by reference: setList keeps the caller's list and getList hands back that same list,
     * so changes made through either side show in both. It is null until set.
     */
    private List<ArticleItem> list;

    public List<ArticleItem> getList() {
        return list;
    }

    public void setList(List<ArticleItem> list) {
        this.list = list;
    }

    public static class ArticleItem {

        private String createDate;
        private String id;
        private String img;
        private String info;
        private String isCollection;
        private String isNew;
        private String name;
        private String viewFlag;

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getName() {
            return name;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        /**
         * Unlike the item's other setters, this one returns the item itself, so another call can
         * be chained on the same object.
         */
        public ArticleItem setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
        }
    }
}
