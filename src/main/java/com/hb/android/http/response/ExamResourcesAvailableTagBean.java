/*
 * Holds a named group of entries arranged as a tree, where each ListBean may hold childList, a
 * list of further ListBean nodes, to any depth. The outer bean owns the group name and the
 * top-level list. Code that visits every entry must recurse through childList. A leaf may have a
 * null list rather than an empty one, since nothing assigns a default.
 */
package com.hb.android.http.response;

import java.util.List;

public final class ExamResourcesAvailableTagBean {

    private String groupName;
    /**
     * Holds top-level nodes only. Their descendants are reached through each node's childList.
     */
    private List<ListBean> list;

    public String getGroupName() {
        return groupName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public ExamResourcesAvailableTagBean setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A list of its own type, so nesting depth is set only by the data. A recursive walk over
         * it ends only if no node is reachable from itself.
         */
        private List<ListBean> childList;
        private String content;
        /**
         * fatherId is stored separately from childList. Nothing checks that a child's fatherId
         * matches the id of the node that holds it.
         */
        private String fatherId;
        private String id;
        private String img;
        private String introduction;
        private String isExempt;
        private String isOpen;
        private String name;
        private String sort;
        /**
         * subjectList is a single String, not a list, and any splitting is left to the caller.
         */
        private String subjectList;
        private String type;

        public List<ListBean> getChildList() {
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

        public void setChildList(List<ListBean> childList) {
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
         * Only setIsExempt and setIsOpen return this. The other node setters return void.
         */
        public ListBean setIsExempt(String isExempt) {
            this.isExempt = isExempt;
            return this;
        }

        public ListBean setIsOpen(String isOpen) {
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
