/*
 * Groups a named list of entries into a structure that can be written with Java object
 * serialization, where each ListBean may hold a childList of further ListBean objects, so the tree
 * can nest to any depth. Both the outer class and ListBean implement Serializable, and serializing
 * walks the whole tree, so every list instance reached must itself be serializable or writeObject
 * throws NotSerializableException.
 */
package com.hb.android.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing fields makes earlier serialized data fail to load with InvalidClassException.
 */
public final class CertificationExpandableBean implements Serializable {

    private String groupName;
    private List<ListBean> list;

    public String getGroupName() {
        return groupName;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * setGroupName, and on ListBean only setIsExempt and setIsOpen, return this for chaining;
     * every other setter returns void.
     */
    public CertificationExpandableBean setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String content;
        private String img;
        private String type;
        private String subjectList;
        private String fatherId;
        private String sort;
        private String introduction;
        private String isExempt;
        private String isOpen;
        /**
         * Self-referential, so a recursive walk over the tree must stop when childList is null or
         * empty.
         */
        private List<ListBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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

        public String getIntroduction() {
            return introduction;
        }

        public String getIsExempt() {
            return isExempt;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public List<ListBean> getChildList() {
            return childList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setFatherId(String fatherId) {
            this.fatherId = fatherId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public ListBean setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public ListBean setIsOpen(String isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public void setChildList(List<ListBean> childList) {
            this.childList = childList;
        }

    }
}
