/*
 * Models a two-level tree: the outer object holds a list of ListBean entries, and each ListBean
 * holds its own list of ChildListBean entries, which have no further children. Both levels carry
 * the same eleven string fields, so code that walks the tree can read id, name, type, sort and the
 * flags at either depth with the same getter names. Lists are stored and returned by reference, so
 * changing the list obtained from getList or getChildList changes the bean's own data.
 */
package com.hb.android.http.response;

import java.util.List;

public final class CertificateListBean{

    /**
     * Null until setList is called, so readers must check for null before iterating; a null list
     * and an empty list are distinct states.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String introduction;
        private String content;
        private String img;
        private String type;
        private String subjectList;
        /**
         * Stored separately from the nesting: nothing here checks that an entry's fatherId matches
         * any id, so whoever fills the tree must keep the list structure and this field
         * consistent.
         */
        private String fatherId;
        /**
         * Text, so ordering by it with String comparison puts "10" before "2"; parse it to an
         * integer first for numeric order.
         */
        private String sort;
        private String isExempt;
        private String isOpen;
        /**
         * May be null for an entry with no children, so iterate it only after a null check.
         */
        private List<ChildListBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getSubjectList() {
            return subjectList;
        }

        public String getFatherId() {
            return fatherId;
        }

        public String getSort() {
            return sort;
        }

        public String getIsExempt() {
            return isExempt;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        /**
         * Only setId, setFatherId, setIsExempt and setIsOpen return this; the other setters return
         * void, so setId(a).setIsOpen(b).setName(c) works but setName can only end a chain.
         */
        public ListBean setId(String id) {
            this.id = id;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSubjectList(String subjectList) {
            this.subjectList = subjectList;
        }

        public ListBean setFatherId(String fatherId) {
            this.fatherId = fatherId;
            return this;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public ListBean setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public ListBean setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * Static, so a ChildListBean can be created without any ListBean instance; it repeats
         * ListBean's fields and chaining pattern but has no childList, which limits the tree to
         * two levels.
         */
        public static class ChildListBean {

            private String id;
            private String name;
            private String introduction;
            private String content;
            private String img;
            private String type;
            private String subjectList;
            private String fatherId;
            private String sort;
            private String isExempt;
            private String isOpen;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public String getSubjectList() {
                return subjectList;
            }

            public String getFatherId() {
                return fatherId;
            }

            public String getSort() {
                return sort;
            }

            public String getIsExempt() {
                return isExempt;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public ChildListBean setId(String id) {
                this.id = id;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setSubjectList(String subjectList) {
                this.subjectList = subjectList;
            }

            public ChildListBean setFatherId(String fatherId) {
                this.fatherId = fatherId;
                return this;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public ChildListBean setIsExempt(String isExempt) {
                this.isExempt = isExempt;
                return this;
            }

            public ChildListBean setIsOpen(String isOpen) {
                this.isOpen = isOpen;
                return this;
            }
        }
    }

    /**
     * Replaces the whole list reference; it neither merges with nor copies the previous list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
