/*
 * Wraps one list of tool entries, each a ListBean whose nineteen fields are all Strings with plain
 * getters and void setters. Nothing converts or checks values, so numeric and flag fields reach
 * callers as text and must be parsed or compared as strings.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 搜索
 */
public final class SearchToolsBean {


    /**
     * Stays null until setList runs; getList returns this same list object, so changes made
     * through it are seen by every holder of the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without a SearchToolsBean instance.
     */
    public static class ListBean {

        /**
         * Kept as a String with no date parsing; callers that compare end times must parse it
         * first.
         */
        private String endTime;
        private String freeDay;
        /**
         * freeNum, inforCount and useNum are Strings, so arithmetic needs Integer.parseInt, which
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String freeNum;
        private String icon;
        /**
         * icon and iconNew are independent fields; neither getter falls back to the other when one
         * is null.
         */
        private String iconNew;
        private String id;
        private String inforCount;
        private String introduce;
        /**
         * isFree and isLock are String flags, so tests must use equals on the expected text rather
         * than a boolean check.
         */
        private String isFree;
        private String isLock;
        /**
         * jumpInnerType and jumpType are separate values, each stored as given with no link
         * between them or to link.
         */
        private String jumpInnerType;
        private String jumpType;
        private String link;
        private String name;
        /**
         * Sorting by this text field is lexical unless parsed: "10" comes before "9" as strings,
         * while 9 precedes 10 as numbers.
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

        public void setToolGroupName(String toolGroupName) {
            this.toolGroupName = toolGroupName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUseNum(String useNum) {
            this.useNum = useNum;
        }
    }
}
