/*
 * Models a two-level tree read from a list of ListBean entries. Each ListBean may hold a childList
 * of ChildListBean and its own subjectList. Each ChildListBean may hold a subjectList but no
 * further children, so nesting stops there. SubjectListBean is the leaf type used at both levels.
 * Every scalar is a String, and every list is stored and returned by reference with no copy, so
 * edits through a getter change this object.
 */
package com.hb.android.http.response;

import java.util.List;

public final class RegistrationListBean {

    /**
     * Null until setList is called; callers iterating it must check for null before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Top-level entry. Only setIsOpen and setChildList return this; its other setters are void, so
     * chained calls must use just those two.
     */
    public static class ListBean {

        private String content;
        /**
         * fatherId and id are plain strings. Nothing in these classes links a child's fatherId to
         * its parent's id; the parent-child relation exists only through which list an entry sits
         * in.
         */
        private String fatherId;
        private String id;
        private String img;
        private String introduction;
        private String isOpen;
        private String name;
        /**
         * sort is text, so ordering by it as a string puts "10" before "2"; parse it before
         * sorting, allowing for null.
         */
        private String sort;
        private String type;
        /**
         * Child entries under this one; null when never set, and the same list object the setter
         * was given.
         */
        private List<ChildListBean> childList;
        /**
         * Subjects attached directly to this entry, separate from any subjects held by its
         * children.
         */
        private List<SubjectListBean> subjectList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFatherId() {
            return fatherId;
        }

        public void setFatherId(String fatherId) {
            this.fatherId = fatherId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public ListBean setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public ListBean setChildList(List<ChildListBean> childList) {
            this.childList = childList;
            return this;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        /**
         * Second-level entry with the same scalar fields as ListBean but no childList, which caps
         * the tree at two levels. setFatherId, setId, setIsOpen and setSubjectList return this,
         * while its other setters are void.
         */
        public static class ChildListBean {

            private String content;
            private String fatherId;
            private String id;
            private String img;
            private String introduction;
            private String isOpen;
            private String name;
            private String sort;
            private String type;
            /**
             * The simple name resolves to ListBean.SubjectListBean, so subjects at both levels
             * share one type.
             */
            private List<SubjectListBean> subjectList;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFatherId() {
                return fatherId;
            }

            public ChildListBean setFatherId(String fatherId) {
                this.fatherId = fatherId;
                return this;
            }

            public String getId() {
                return id;
            }

            public ChildListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public ChildListBean setIsOpen(String isOpen) {
                this.isOpen = isOpen;
                return this;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<SubjectListBean> getSubjectList() {
                return subjectList;
            }

            public ChildListBean setSubjectList(List<SubjectListBean> subjectList) {
                this.subjectList = subjectList;
                return this;
            }

        }

        /**
         * Leaf entry with nine String fields; all its setters return void. classifyId and typeId
         * are stored as given, with no check against any id in the enclosing entries.
         */
        public static class SubjectListBean {

            private String classifyId;
            private String content;
            private String examExplain;
            private String id;
            private String img;
            private String name;
            /**
             * price is text, so it must be parsed before any arithmetic; a null or non-numeric
             * value fails that parse.
             */
            private String price;
            /**
             * Like the other sort fields, this is a String, and text ordering puts "10" before
             * "2".
             */
            private String sort;
            private String typeId;

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExamExplain() {
                return examExplain;
            }

            public void setExamExplain(String examExplain) {
                this.examExplain = examExplain;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }
        }
    }
}
