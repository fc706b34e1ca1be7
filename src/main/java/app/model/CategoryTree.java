/*
 * Models a tree two levels deep. The outer holder keeps a list of CategoryNode entries, and each
 * node keeps its own list of CategoryChild entries; a child has no list of its own, so nesting
 * stops there. Nodes and children carry the same eleven string fields. Setters come in two styles:
 * those for fatherId, id, isExempt and isOpen return this for chaining, while the rest return
 * void, so a chain must end before any void setter.
 */
package app.model;

import java.util.List;

public final class CategoryTree {
    /**
     * setList keeps the caller's reference rather than a copy, so changes made through either
     * reference show in both. The field is null until setList is called.
     */
    private List<CategoryNode> list;

    public List<CategoryNode> getList() {
        return list;
    }

    public void setList(List<CategoryNode> list) {
        this.list = list;
    }

    /**
     * A top-level entry; because the class is static, instances can be created without an outer
     * CategoryTree.
     */
    public static class CategoryNode {
        /**
         * Null until setChildList is called, so code that iterates it must handle that case.
         */
        private List<CategoryChild> childList;
        private String content;
        private String fatherId;
        private String id;
        private String img;
        private String introduction;
        private String isExempt;
        private String isOpen;
        private String name;
        /**
         * sort is text, so comparing it as a String puts "10" before "9"; convert it to a number
         * first if numeric order is wanted.
         */
        private String sort;
        private String subjectList;
        private String type;

        public List<CategoryChild> getChildList() {
            return childList;
        }

        public String getContent() {
            return content;
        }

        public String getFatherId() {
            return fatherId;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsExempt() {
            return isExempt;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getSubjectList() {
            return subjectList;
        }

        public String getType() {
            return type;
        }

        public void setChildList(List<CategoryChild> childList) {
            this.childList = childList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns this, so calls such as new CategoryNode().setId(a).setFatherId(b) can be
         * chained; setName and the other void setters cannot follow in the same chain.
         */
        public CategoryNode setFatherId(String fatherId) {
            this.fatherId = fatherId;
            return this;
        }

        public CategoryNode setId(String id) {
            this.id = id;
            return this;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public CategoryNode setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public CategoryNode setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSubjectList(String subjectList) {
            this.subjectList = subjectList;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Leaf entry nested in CategoryNode. It holds every node field except childList, so it
         * cannot hold further children.
         */
        public static class CategoryChild {
            private String content;
            private String fatherId;
            private String id;
            private String img;
            private String introduction;
            private String isExempt;
            private String isOpen;
            private String name;
            private String sort;
            private String subjectList;
            private String type;

            public String getContent() {
                return content;
            }

            public String getFatherId() {
                return fatherId;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getIsExempt() {
                return isExempt;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
            }

            public String getSubjectList() {
                return subjectList;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Like the node's chainable setters, this one returns the child itself; the void
             * setters in this class break a chain.
             */
            public CategoryChild setFatherId(String fatherId) {
                this.fatherId = fatherId;
                return this;
            }

            public CategoryChild setId(String id) {
                this.id = id;
                return this;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public CategoryChild setIsExempt(String isExempt) {
                this.isExempt = isExempt;
                return this;
            }

            public CategoryChild setIsOpen(String isOpen) {
                this.isOpen = isOpen;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setSubjectList(String subjectList) {
                this.subjectList = subjectList;
            }

            /**
             * Last setter of the leaf; as with every setter here, the value is stored as passed,
             * null included.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
