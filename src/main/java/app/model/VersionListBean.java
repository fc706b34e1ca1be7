/*
 * Holds a list of VersionItem entries, each an id, name, sort key and version String, and every
 * setter returns its instance. VersionItem is an inner class, so it is created as bean.new
 * VersionItem() and keeps a reference to that bean.
 */
package app.model;

import java.util.List;

public final class VersionListBean {

    private List<VersionItem> list;

    public List<VersionItem> getList() {
        return list;
    }

    public VersionListBean setList(List<VersionItem> list) {
        this.list = list;
        return this;
    }

    public class VersionItem {

        private String id;
        private String name;
        /**
         * sort and version are text. Compared as Strings, "10" precedes "9", so parse them when
         * numeric order matters.
         */
        private String sort;
        private String version; // 信息版本号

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

        public VersionItem setId(String id) {
            this.id = id;
            return this;
        }

        public VersionItem setName(String name) {
            this.name = name;
            return this;
        }

        public VersionItem setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public VersionItem setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
