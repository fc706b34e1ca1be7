/*
 * Wraps a tag-type list as a List of inner list entries, each holding an id, name, sort and
 * version as Strings. Setters chain, and nothing is validated.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 查询标签类型列表
 */

public final class TypeTagBean {

    private List<list> list;

    public List<TypeTagBean.list> getList() {
        return list;
    }

    public TypeTagBean setList(List<TypeTagBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Inner, not static, so creating an entry outside this class needs an enclosing instance, as
     * in typeTagBean.new list().
     */
    public class list {

        private String id;//类型Id
        private String name;//名称
        /**
         * Held as text, so ordering by it with String comparison puts "10" before "9"; numeric
         * ordering needs parsing first.
         */
        private String sort;
        private String version;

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

        public TypeTagBean.list setId(String id) {
            this.id = id;
            return this;
        }

        public TypeTagBean.list setName(String name) {
            this.name = name;
            return this;
        }

        public TypeTagBean.list setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public TypeTagBean.list setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
