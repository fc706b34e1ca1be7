/*
 * Holds a list of categories with a parent id, name, sort and version kept as Strings, plus a
 * selection flag. Every setter returns the instance for chaining.
 */
package app.model;

import java.util.List;

public final class CategoryResponse {

    private List<Category> list;

    /**
     * Static nested, unlike the label types, so a Category can be created on its own with new
     * CategoryResponse.Category().
     */
    public static class Category {

        private String fatherid;
        private String id;
        private String name;
        /**
         * sort is a String, so ordering by it compares text: "10" sorts before "9" unless the
         * caller parses it.
         */
        private String sort;
        private String version;

        /**
         * Starts false and changes only through setSelected, independent of the text fields.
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

        public Category setFatherid(String fatherid) {
            this.fatherid = fatherid;
            return this;
        }

        public Category setId(String id) {
            this.id = id;
            return this;
        }

        public Category setName(String name) {
            this.name = name;
            return this;
        }

        public Category setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public Category setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public Category setVersion(String version) {
            this.version = version;
            return this;
        }
    }

    public List<Category> getList() {
        return list;
    }

    public CategoryResponse setList(List<Category> list) {
        this.list = list;
        return this;
    }
}
