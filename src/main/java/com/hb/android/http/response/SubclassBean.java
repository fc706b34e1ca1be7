/*
 * Wraps a list of entries, each with five String fields and a boolean isSelected; every setter
 * returns its own object, so calls can be chained.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 子类
 */
public final class SubclassBean {
    /**
     * Here the type argument list means the nested class below, so List<list> is a list of
     * entries; getList spells it SubclassBean.list.
     */
    private List<list> list;

    public List<SubclassBean.list> getList() {
        return list;
    }

    public SubclassBean setList(List<SubclassBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Static nested class, so an entry can be made with new SubclassBean.list() without an
     * enclosing bean.
     */
    public static class list {

        private String fatherid;
        private String id;
        private String name;
        private String sort;
        private String version;

        /**
         * The only field that is not a String; starts false and changes only through setSelected,
         * with isSelected() as its getter.
         */
        private boolean isSelected = false;

        public String getFatherid() {
            return fatherid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getVersion() {
            return version;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public list setFatherid(String fatherid) {
            this.fatherid = fatherid;
            return this;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setName(String name) {
            this.name = name;
            return this;
        }

        public list setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public list setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public list setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
