/*
 * Holds a two-level grouping of tool entries: NewToolListBean keeps a list of ListBean groups, and
 * each ListBean carries a group code and name plus its own list of GroupListBean items. Nothing
 * here builds, sorts or filters the lists. Every getter returns the stored reference, so edits to
 * a returned list change the bean. Lists are null until set; the only field with a non-null
 * default is the per-group visibility flag, which starts true.
 */
package com.hb.android.http.response;

import java.util.List;

public class NewToolListBean {
    /**
     * Null until setList is called, so callers iterating it must check for null as well as for an
     * empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so groups can be constructed without an outer instance.
     */
    public static class ListBean {
        private List<GroupListBean> groupList;
        private String toolGroup;
        private String toolGroupName;
        /**
         * Starts true, so a group counts as shown unless setShow(false) is called; it is the only
         * boolean and the only initialised field across the three classes in this file.
         */
        private boolean isShow = true;// tab是否显示

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public String getToolGroup() {
            return toolGroup;
        }

        public String getToolGroupName() {
            return toolGroupName;
        }

        /**
         * The boolean getter is named isShow, the same as the field, and pairs with setShow.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        /**
         * The only fluent setter in ListBean, so a caller can write
         * group.setShow(false).getGroupList() in one expression.
         */
        public ListBean setShow(boolean show) {
            isShow = show;
            return this;
        }

        public void setToolGroup(String toolGroup) {
            this.toolGroup = toolGroup;
        }

        public void setToolGroupName(String toolGroupName) {
            this.toolGroupName = toolGroupName;
        }

        /**
         * One item within a group. It repeats toolGroup and toolGroupName from its parent
         * ListBean, but no code copies or checks them, so the two levels can disagree if they are
         * set separately.
         */
        public static class GroupListBean {
            private String endTime;
            private String freeDay;
            private String freeNum;
            private String icon;
            private String iconNew;
            private String id;
            private String inforCount;
            private String introduce;
            private String isFree;
            private String isLock;
            private String jumpInnerType;
            private String jumpType;
            private String link;
            private String name;
            /**
             * sortIndex is a String, so comparing two items by it orders them as text, for example
             * "10" before "9", unless the caller parses it first.
             */
            private String sortIndex;
            private String toolGroup;
            private String toolGroupName;
            private String type;
            private String useNum;

            public String getEndTime() {
                return endTime;
            }

            public String getFreeDay() {
                return freeDay;
            }

            public String getFreeNum() {
                return freeNum;
            }

            public String getIcon() {
                return icon;
            }

            public String getIconNew() {
                return iconNew;
            }

            public String getId() {
                return id;
            }

            public String getInforCount() {
                return inforCount;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getIsLock() {
                return isLock;
            }

            public String getJumpInnerType() {
                return jumpInnerType;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getSortIndex() {
                return sortIndex;
            }

            public String getToolGroup() {
                return toolGroup;
            }

            public String getToolGroupName() {
                return toolGroupName;
            }

            public String getType() {
                return type;
            }

            public String getUseNum() {
                return useNum;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFreeDay(String freeDay) {
                this.freeDay = freeDay;
            }

            public void setFreeNum(String freeNum) {
                this.freeNum = freeNum;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIconNew(String iconNew) {
                this.iconNew = iconNew;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInforCount(String inforCount) {
                this.inforCount = inforCount;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setJumpInnerType(String jumpInnerType) {
                this.jumpInnerType = jumpInnerType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSortIndex(String sortIndex) {
                this.sortIndex = sortIndex;
            }

            public void setToolGroup(String toolGroup) {
                this.toolGroup = toolGroup;
            }

            /**
             * The only setter in GroupListBean that returns this; the other eighteen return void.
             */
            public GroupListBean setToolGroupName(String toolGroupName) {
                this.toolGroupName = toolGroupName;
                return this;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUseNum(String useNum) {
                this.useNum = useNum;
            }
        }
    }
}
