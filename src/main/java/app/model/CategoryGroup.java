/*
 * Groups Category records under a group name, and each Category can hold its own list of child
 * Categories, forming a tree of any depth. CategoryGroup carries just the name and the top-level
 * list; Category carries twelve fields, eleven of them Strings. setGroupName, setIsExempt and
 * setIsOpen return this for chaining, while the other setters return void. No field is checked or
 * copied, so callers walking the tree must handle a null childList or list.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public final class CategoryGroup {
    private String groupName;
    private List<Category> list;

    public String getGroupName() {
        return groupName;
    }

    public List<Category> getList() {
        return list;
    }

    /**
     * Returns this, so a group can be named in a chain; setList returns void and must be called as
     * its own statement.
     */
    public CategoryGroup setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    /**
     * Implements Serializable, so Java serialization writes every field including childList; the
     * List implementation used there and every nested Category must also be serializable or
     * writing fails. CategoryGroup does not implement Serializable, so only Category objects, not
     * whole groups, go through Java serialization as declared.
     */
    public static class Category implements Serializable {
        /**
         * Same type as the enclosing class, which is what makes the tree recursive; a leaf is any
         * node whose childList is null or empty, and code that descends must check for both.
         */
        private List<Category> childList;
        private String content;
        private String fatherId;
        private String id;
        private String img;
        private String introduction;
        private String isExempt;
        private String isOpen;
        private String name;
        private String sort;
        /**
         * Held as one String rather than a list; any structure inside it is not parsed by this
         * class.
         */
        private String subjectList;
        private String type;

        public List<Category> getChildList() {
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

        public void setChildList(List<Category> childList) {
            this.childList = childList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFatherId(String fatherId) {
            this.fatherId = fatherId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * One of only two Category setters that return this, so s.setIsExempt("x").setIsOpen("y")
         * can chain, while calls such as setName must stand alone.
         */
        public Category setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public Category setIsOpen(String isOpen) {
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
    }
}
