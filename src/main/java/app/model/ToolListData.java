/*
 * Holds a list of ToolItem entries, each a flat set of strings describing one tool: labels, icons,
 * link and jump settings, free-use and lock flags, counts, grouping and a sort position. The list
 * is null until setList runs and is kept by reference, so later changes to that list show through
 * getList. Every field is a String, including counts, flags and sortIndex, so ordering or
 * arithmetic needs the caller to parse. Setters return void.
 */
package app.model;

import java.util.List;

/**
 * 工具列表-自定义 实体
 */

public final class ToolListData {

    private List<ToolItem> list;

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<ToolItem> getList() {
        return list;
    }

    public void setList(List<ToolItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without a ToolListData instance.
     */
    public static class ToolItem {
        /**
         * 截止日期
         */
        private String endTime;

        /**
         * 试用天数
         */
        private String freeDay;

        /**
         * freeNum is text, stored apart from freeDay and useNum; nothing relates the three.
         */
        private String freeNum;
        /**
         * 图标
         */
        private String icon;
        /**
         * 图标-新
         */
        private String iconNew;
        /**
         * id is a string, so ids compare as text.
         */
        private String id;
        private String inforCount;
        private String introduce;
        /**
         * 是否免费
         */
        private String isFree;
        /**
         * isLock and isFree are strings, not booleans, so callers compare their text.
         */
        private String isLock;
        /**
         * jumpInnerType, jumpType and link are independent strings; setting one does not change
         * the others.
         */
        private String jumpInnerType;
        private String jumpType;
        private String link;
        /**
         * 工具名称
         */
        private String name;
        /**
         * sortIndex is text, so sorting on it directly puts "10" before "9"; parse it to order
         * numerically.
         */
        private String sortIndex;
        private String toolGroup;
        /**
         * toolGroupName is not derived from toolGroup, so both must be set.
         */
        private String toolGroupName;
        private String type;
        private String useNum;

        /**
         * Getters return the stored string unchanged, or null if it was never set.
         */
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

        /**
         * Void setters that each overwrite one field with no validation.
         */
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

        /**
         * Accepts any string, including one that does not parse as a number.
         */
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
