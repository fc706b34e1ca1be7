/*
 * Holds a list of label items, each with a category id, a name and two int fields, label and sort,
 * which read 0 when never set. Setters on both the list holder and the items return the instance
 * for chaining.
 */
package app.model;

import java.util.List;

public final class CategoryLabelListResponse {

    private List<CategoryLabelItem> list;

    /**
     * Not static, so each item must be created through an enclosing response, as response.new
     * CategoryLabelItem(), and it keeps a reference to that response.
     */
    public class CategoryLabelItem {

        private String categoryId;
        private int label;
        private String name;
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

        public CategoryLabelItem setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public CategoryLabelItem setLabel(int label) {
            this.label = label;
            return this;
        }

        public CategoryLabelItem setName(String name) {
            this.name = name;
            return this;
        }

        public CategoryLabelItem setSort(int sort) {
            this.sort = sort;
            return this;
        }
    }

    public List<CategoryLabelItem> getList() {
        return list;
    }

    public CategoryLabelListResponse setList(List<CategoryLabelItem> list) {
        this.list = list;
        return this;
    }
}
