/*
 * Models a two-level category tree: the bean holds TreeCategory entries, and each of those holds
 * its SubCategory children in subclass. All three types are Serializable, and every setter returns
 * its own instance so values can be chained. Both nested classes are inner (non-static) classes. A
 * TreeCategory therefore needs a CategoryTreeBean instance to be constructed, and a SubCategory
 * needs a TreeCategory, as in tree.new SubCategory().
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分类及其子分类
 */

public final class CategoryTreeBean implements Serializable {
    private List<TreeCategory> list;

    public List<TreeCategory> getList() {
        return list;
    }

    public CategoryTreeBean setList(List<TreeCategory> list) {
        this.list = list;
        return this;
    }

    /**
     * As an inner class, each instance keeps a reference to its enclosing CategoryTreeBean, and
     * serializing it also writes that enclosing object.
     */
    public class TreeCategory implements Serializable {
        private String id;
        private String name;
        /**
         * Counts are held as Strings, so parse them before doing arithmetic and expect null when
         * unset.
         */
        private String num;
        private List<SubCategory> subclass;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public List<SubCategory> getSubclass() {
            return subclass;
        }

        public TreeCategory setId(String id) {
            this.id = id;
            return this;
        }

        public TreeCategory setName(String name) {
            this.name = name;
            return this;
        }

        public TreeCategory setNum(String num) {
            this.num = num;
            return this;
        }

        public TreeCategory setSubclass(List<SubCategory> subclass) {
            this.subclass = subclass;
            return this;
        }


        public class SubCategory implements Serializable {
            private String id;
            /**
             * A String flag, not a boolean, so compare its text rather than treating it as true or
             * false.
             */
            private String isShow;
            private String name;
            private String num;

            public String getId() {
                return id;
            }

            public String getIsShow() {
                return isShow;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public SubCategory setId(String id) {
                this.id = id;
                return this;
            }

            public SubCategory setIsShow(String isShow) {
                this.isShow = isShow;
                return this;
            }

            public SubCategory setName(String name) {
                this.name = name;
                return this;
            }

            public SubCategory setNum(String num) {
                this.num = num;
                return this;
            }
        }
    }
}
