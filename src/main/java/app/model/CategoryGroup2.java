/*
 * Models a named group of category items forming a tree: the group holds a list of CategoryItem,
 * and each item may hold its own childList of items, so nesting depth is set by the data. Both
 * levels implement Serializable, so a whole group can go through Java serialization provided the
 * lists placed in it are serializable too. All values are text; nothing is parsed or checked.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public final class CategoryGroup2 implements Serializable {

    private String groupName;

    /**
     * Top-level items of the group; null until setList is called, and setList stores the reference
     * it is given, so later changes to that list show through getList.
     */
    private List<CategoryItem> list;

    public String getGroupName() {
        return groupName;
    }

    public List<CategoryItem> getList() {
        return list;
    }

    public CategoryGroup2 setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    /**
     * Returns void, unlike setGroupName, so it cannot sit in the middle of a setter chain.
     */
    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public static class CategoryItem implements Serializable {
        /**
         * Children of the same type as this item, so one item can root a whole subtree; null until
         * setChildList runs.
         */
        private List<CategoryItem> childList;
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

        public List<CategoryItem> getChildList() {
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

        public void setChildList(List<CategoryItem> childList) {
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
         * Only setIsExempt and setIsOpen return this in this class, so only these two can be
         * chained; the other setters return void.
         */
        public CategoryItem setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public CategoryItem setIsOpen(String isOpen) {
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
