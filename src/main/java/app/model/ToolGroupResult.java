/*
 * Models a list of tool groups, each holding its list of ToolItem entries plus a group code, a
 * display name and a visibility flag. Several readers are aliases that return another field. A
 * group's getTools and getId return groupList and toolGroup, and a ToolItem exposes seven
 * alternate getters over its existing fields, so writing through one name changes what the alias
 * returns. The visibility flag is the only state not held as text, and it starts true.
 */
package app.model;

import java.util.List;

public class ToolGroupResult {

    /**
     * Null until setList runs, and the getter hands back the stored reference itself.
     */
    private List<ToolGroup> list;

    public List<ToolGroup> getList() {
        return list;
    }

    public void setList(List<ToolGroup> list) {
        this.list = list;
    }

    public static class ToolGroup {

        private List<ToolItem> groupList;
        private String toolGroup;
        private String toolGroupName;

        /**
         * Defaults to true, so a group is shown unless setIsShow(false) is called. As a boolean,
         * it is the only flag here that needs no string comparison.
         */
        private boolean isShow = true;

        public List<ToolItem> getGroupList() {
            return groupList;
        }

        public String getToolGroup() {
            return toolGroup;
        }

        public String getToolGroupName() {
            return toolGroupName;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setGroupList(List<ToolItem> groupList) {
            this.groupList = groupList;
        }

        /**
         * Returns this for chaining, while the group's other setters return void.
         */
        public ToolGroup setIsShow(boolean show) {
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
         * Alias of getGroupList: both return the same list reference, so changes made through
         * either are seen by the other.
         */
        public List<ToolItem> getTools() {
            return groupList;
        }

        /**
         * Alias of getToolGroup, so the group code doubles as the id.
         */
        public String getId() {
            return toolGroup;
        }

        public static class ToolItem {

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
            private String sortIndex;
            /**
             * Each item keeps its own toolGroup and toolGroupName, which are not synced with the
             * enclosing ToolGroup. An item can therefore name a different group from the one
             * holding it.
             */
            private String toolGroup;
            private String toolGroupName;
            private String type;
            private String useNum;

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

            public ToolItem setToolGroupName(String toolGroupName) {
                this.toolGroupName = toolGroupName;
                return this;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUseNum(String useNum) {
                this.useNum = useNum;
            }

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

            /**
             * isFree and isLock return String, so the caller must compare their text.
             */
            public String isFree() {
                return isFree;
            }

            public String isLock() {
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

            /**
             * freeStatus and useStatus are separate from isFree and isLock. getIsCharge and
             * getStatus below read these two fields, not the is-fields.
             */
            private String freeStatus;
            private String useStatus;

            public String getFreeStatus() {
                return freeStatus;
            }

            public void setFreeStatus(String freeStatus) {
                this.freeStatus = freeStatus;
            }

            public String getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
            }

            /**
             * Alias over freeStatus: after setFreeStatus is given a value, getFreeStatus() and
             * getIsCharge() both return that same value.
             */
            public String getIsCharge() {
                return freeStatus;
            }

            public String getStatus() {
                return useStatus;
            }

            /**
             * getToolId reads jumpInnerType and getIsLink reads jumpType, not the id field. The
             * item's own id is reached only through getId.
             */
            public String getToolId() {
                return jumpInnerType;
            }

            public String getIsLink() {
                return jumpType;
            }

            /**
             * getUrl reads link and getUseCount reads useNum, so setLink and setUseNum also change
             * what these return.
             */
            public String getUrl() {
                return link;
            }

            public String getUseCount() {
                return useNum;
            }

            /**
             * Reads the item's toolGroup field, the same value getToolGroup returns.
             */
            public String getGroupId() {
                return toolGroup;
            }
        }

    }

}
