/*
 * Holds a list of catalogue entries as a three-level tree of string fields, where each entry
 * carries its own list of tags. The outer bean owns the entry list and each entry owns its tag
 * list. Every setter returns the object it changed so that calls can be chained. Nothing is
 * checked or derived, and lists and fields are null until set.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 课程目录
 */
public final class CpaCoursesListBean  {

    private List<list> list;

    public List<CpaCoursesListBean.list> getList() {
        return list;
    }

    public CpaCoursesListBean setList(List<CpaCoursesListBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * The entry type is a static nested class, so it can be created without an outer bean
     * instance.
     */
    public static class list {
        private String basicId;
        private String id;
        private String name;
        /**
         * Stored as given, and the getter hands back the same list. Changes made through that list
         * therefore alter this entry.
         */
        private List<tagList> tagList;
        private String type;

        public String getBasicId() {
            return basicId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CpaCoursesListBean.list.tagList> getTagList() {
            return tagList;
        }

        public String getType() {
            return type;
        }

        public list setBasicId(String basicId) {
            this.basicId = basicId;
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

        public list setTagList(List<CpaCoursesListBean.list.tagList> tagList) {
            this.tagList = tagList;
            return this;
        }

        public list setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * tagList is an inner, non-static class. Each instance is bound to an enclosing list entry
         * and must be created through it, as entry.new tagList().
         */
        public class tagList {
            private String id;
            private String name;
            private String tagId;
            private String typeId;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTagId() {
                return tagId;
            }

            public String getTypeId() {
                return typeId;
            }

            public tagList setId(String id) {
                this.id = id;
                return this;
            }

            public tagList setName(String name) {
                this.name = name;
                return this;
            }

            public tagList setTagId(String tagId) {
                this.tagId = tagId;
                return this;
            }

            public tagList setTypeId(String typeId) {
                this.typeId = typeId;
                return this;
            }
        }
    }
}
