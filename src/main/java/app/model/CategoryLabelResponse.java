/*
 * Holds a list of category labels with the same shape as CategoryLabelListResponse's items plus an
 * id field. The list holder and the labels both use setters that return the instance, so either
 * can be built by chaining.
 */
package app.model;

import java.util.List;

public final class CategoryLabelResponse {

    private List<CategoryLabel> list;

    /**
     * An inner, non-static class, so creating one needs an existing CategoryLabelResponse, as
     * outer.new CategoryLabel(), and each label holds a reference to that outer object.
     */
    public class CategoryLabel {

        private String categoryId;
        /**
         * A primitive int, so an unset label reads as 0 rather than null.
         */
        private int label;
        private String name;
        private int sort;
        private String id;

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

        public CategoryLabel setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public CategoryLabel setLabel(int label) {
            this.label = label;
            return this;
        }

        public CategoryLabel setName(String name) {
            this.name = name;
            return this;
        }

        public CategoryLabel setSort(int sort) {
            this.sort = sort;
            return this;
        }

        public String getId() {
            return id;
        }

        public CategoryLabel setId(String id) {
            this.id = id;
            return this;
        }
    }


    public List<CategoryLabel> getList() {
        return list;
    }

    public CategoryLabelResponse setList(List<CategoryLabel> list) {
        this.list = list;
        return this;
    }
}
