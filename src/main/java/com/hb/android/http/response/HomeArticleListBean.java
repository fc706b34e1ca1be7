/*
 * Wraps a list of ListDTO entries, each a set of strings stored and returned as given with no
 * parsing or checks. Only setCreateDate returns the entry for chaining; the other setters return
 * void.
 */
package com.hb.android.http.response;

import java.util.List;

public final class HomeArticleListBean {

    /**
     * Null until setList runs, and getList returns the stored list itself, so callers must handle
     * both null and empty lists.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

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
         * Returns this, so entry.setCreateDate(d).setId(i) works, but a chain cannot continue
         * after setId because it returns void.
         */
        public ListDTO setCreateDate(String createDate) {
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
