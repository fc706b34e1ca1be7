/*
 * Wraps a list of entries with five String fields each; every setter returns its own object for
 * chaining.
 */
package com.hb.android.http.response;

import java.util.List;

public final class TagBean {
    /**
     * List<list> names the nested class below; the list stays null until setList runs.
     */
    private List<list> list;

    public List<TagBean.list> getList() {
        return list;
    }

    public TagBean setList(List<TagBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Unlike SubclassBean.list this is an inner, non-static class with no selection flag, so an
     * entry needs an enclosing instance, as tagBean.new list().
     */
    public class list {

        private String fatherid;
        private String id;
        private String name;
        /**
         * sort is text, so ordering by it is lexical: "10" precedes "2" unless parsed.
         */
        private String sort;
        private String version;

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
