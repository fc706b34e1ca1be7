/*
 * Carries a home menu as a tree of plain holders. The outer object wraps one MenuData, which holds
 * a list of MenuGroup entries and a separate flat list of CommonUseItem entries; each MenuGroup
 * has its own list of MenuChild entries. No class checks or copies anything: each setter stores
 * the reference it is given and each getter returns that same reference, so edits made through a
 * returned list show up wherever it is shared. MenuGroup also has three public display fields that
 * start as false, false and 0.
 */
package app.model;

import java.util.List;

public final class HomeMenu {

    /**
     * Null until setBack is called, so callers must check it before reaching for getAllList or
     * getCommonUseList.
     */
    private MenuData back;

    public MenuData getBack() {
        return back;
    }

    public void setBack(MenuData back) {
        this.back = back;
    }

    public static class MenuData {

        /**
         * The grouped menu. Each group carries its own child list, so the full item count is the
         * sum over the groups: groups with 3 and 5 children give 8.
         */
        private List<MenuGroup> allList;
        /**
         * Kept apart from allList. An entry that appears in both lists is held as two unrelated
         * objects of different types.
         */
        private List<CommonUseItem> commonUseList;

        public List<MenuGroup> getAllList() {
            return allList;
        }

        public List<CommonUseItem> getCommonUseList() {
            return commonUseList;
        }

        public void setAllList(List<MenuGroup> allList) {
            this.allList = allList;
        }

        public void setCommonUseList(List<CommonUseItem> commonUseList) {
            this.commonUseList = commonUseList;
        }

        public static class MenuGroup {

            private List<MenuChild> allChildList;
            private String classify;
            private String name;
            private String type;

            /**
             * These three fields are public, so they can be written directly or through the
             * chaining setters below. Both routes change the same storage, and each new group
             * starts with false, false and 0.
             */
            public boolean isSelect = false;
            public boolean isTitle = false;
            /**
             * Stored on its own and never derived from allChildList, so it keeps 0 or the last
             * value set even if the child list grows or shrinks.
             */
            public int subItemCount = 0;

            public List<MenuChild> getAllChildList() {
                return allChildList;
            }

            public String getClassify() {
                return classify;
            }

            public String getName() {
                return name;
            }

            public int getSubItemCount() {
                return subItemCount;
            }

            public String getType() {
                return type;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public boolean isTitle() {
                return isTitle;
            }

            public void setAllChildList(List<MenuChild> allChildList) {
                this.allChildList = allChildList;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns this so a group can be flagged in one expression, e.g.
             * group.setIsSelect(true).setSubItemCount(4).setIsTitle(false).
             */
            public MenuGroup setIsSelect(boolean select) {
                isSelect = select;
                return this;
            }

            public MenuGroup setSubItemCount(int subItemCount) {
                this.subItemCount = subItemCount;
                return this;
            }

            public MenuGroup setIsTitle(boolean title) {
                isTitle = title;
                return this;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Has the same eight String fields as CommonUseItem but shares no type with it. Moving
             * an entry between the two lists means copying each field by hand.
             */
            public static class MenuChild {

                private String classify;
                private String img;
                private String jumpInnerType;
                private String jumpType;
                private String link;
                private String name;
                private String parentType;
                private String type;

                public String getClassify() {
                    return classify;
                }

                public String getImg() {
                    return img;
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

                public String getParentType() {
                    return parentType;
                }

                public String getType() {
                    return type;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                /**
                 * Only the three jump-related setters return this. The other setters return void,
                 * so they cannot take part in a chain and need their own statements.
                 */
                public MenuChild setJumpInnerType(String jumpInnerType) {
                    this.jumpInnerType = jumpInnerType;
                    return this;
                }

                public MenuChild setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                    return this;
                }

                public MenuChild setLink(String link) {
                    this.link = link;
                    return this;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentType(String parentType) {
                    this.parentType = parentType;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Matches MenuChild field for field, including which setters chain. A field added to one
         * class does not appear in the other.
         */
        public static class CommonUseItem {

            private String classify;
            private String img;
            private String jumpInnerType;
            private String jumpType;
            private String link;
            private String name;
            private String parentType;
            private String type;

            public String getClassify() {
                return classify;
            }

            public String getImg() {
                return img;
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

            public String getParentType() {
                return parentType;
            }

            public String getType() {
                return type;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public CommonUseItem setJumpInnerType(String jumpInnerType) {
                this.jumpInnerType = jumpInnerType;
                return this;
            }

            public CommonUseItem setJumpType(String jumpType) {
                this.jumpType = jumpType;
                return this;
            }

            public CommonUseItem setLink(String link) {
                this.link = link;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentType(String parentType) {
                this.parentType = parentType;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
