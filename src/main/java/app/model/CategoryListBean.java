/*
 * Holds a list of Category entries, each an id and a name as Strings. getList returns null until
 * setList is called, and the list is stored as passed, not copied.
 */
package app.model;

import java.util.List;

/**
 * @ 此接口返回数据为集合
 */
public class CategoryListBean {

    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    public static class Category {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
