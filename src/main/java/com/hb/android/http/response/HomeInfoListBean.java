/*
 * Wraps a list of ListDTO entries whose fields match those of HomeArticleListBean.ListDTO, but as
 * a separate type, so converting between the two needs a field-by-field copy. Values are stored
 * and returned as given, and only setCreateDate returns the entry for chaining.
 */
package com.hb.android.http.response;

import java.util.List;

public final class HomeInfoListBean {

    /**
     * Null until setList runs; getList hands back this same list, so callers must handle null and
     * empty lists alike.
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
         * Returns this, so a chain can start here, but it ends at the next setter because all the
         * others return void.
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
