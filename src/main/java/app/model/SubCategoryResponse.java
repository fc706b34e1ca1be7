/*
 * Holds a list of sub-categories with the same five String fields as CategoryResponse.Category but
 * no selection flag. Setters return the instance for chaining.
 */
package app.model;

import java.util.List;

public final class SubCategoryResponse {

    private List<SubCategory> list;

    /**
     * Inner and non-static, unlike CategoryResponse.Category, so it is built as response.new
     * SubCategory() and each one keeps a reference to its SubCategoryResponse.
     */
    public class SubCategory {

        private String fatherid;
        private String id;
        private String name;
        /**
         * sort is text, so "10" orders before "2" in a plain String comparison; parse it before
         * sorting.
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

        public SubCategory setFatherid(String fatherid) {
            this.fatherid = fatherid;
            return this;
        }

        public SubCategory setId(String id) {
            this.id = id;
            return this;
        }

        public SubCategory setName(String name) {
            this.name = name;
            return this;
        }

        public SubCategory setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public SubCategory setVersion(String version) {
            this.version = version;
            return this;
        }
    }


    public List<SubCategory> getList() {
        return list;
    }

    public SubCategoryResponse setList(List<SubCategory> list) {
        this.list = list;
        return this;
    }
}
