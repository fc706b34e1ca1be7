/*
 * Holds a list of category entries. Each entry is an inner list instance with a category id, a
 * name and two int fields, label and sort. Setters on both levels return this. Nothing here sorts
 * by sort or filters by label; that is left to callers.
 */
package com.hb.android.http.response;

import java.util.List;

public final class OnlineCategoryBean {
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public OnlineCategoryBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so each entry keeps a reference to its OnlineCategoryBean and
     * needs one to be constructed.
     */
    public class list {
        //嵌套分类id
        private String categoryId;
        //嵌套分类名字
        private String name;

        /**
         * Both ints default to 0 when unset, so entries never given a sort value all tie at 0.
         */
        private int label;
        private int sort;

        public String getCategoryId() {
            return categoryId;
        }

        public int getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public list setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public list setLabel(int label) {
            this.label = label;
            return this;
        }

        public list setName(String name) {
            this.name = name;
            return this;
        }

        public list setSort(int sort) {
            this.sort = sort;
            return this;
        }

    }

}
