/*
 * Nests a single back object that holds two lists: allList, whose entries each carry their own
 * list of child entries, and commonUseList, whose entries are flat. The child entries and the
 * commonUseList entries carry the same eight string fields but are separate classes with no common
 * supertype, so moving an item between the lists means copying each field. Entries in allList add
 * three public view-state fields with defaults, which can be used directly or through fluent
 * accessors. Every list is stored and returned by reference and is null until set.
 */
package com.hb.android.http.response;

public final class FindHomeCommonUseAndAllListBean {

    /**
     * Null until set, so getBack().getAllList() needs a null check on back before the list is
     * reached.
     */
    private BackDTO back;

    public BackDTO getBack() {
        return back;
    }

    public void setBack(BackDTO back) {
        this.back = back;
    }

    public static class BackDTO {
        /**
         * Neither list defaults to empty, so callers check for null before iterating.
         */
        private java.util.List<AllListDTO> allList;
        private java.util.List<CommonUseListDTO> commonUseList;

        public java.util.List<AllListDTO> getAllList() {
            return allList;
        }

        public void setAllList(java.util.List<AllListDTO> allList) {
            this.allList = allList;
        }

        public java.util.List<CommonUseListDTO> getCommonUseList() {
            return commonUseList;
        }

        public void setCommonUseList(java.util.List<CommonUseListDTO> commonUseList) {
            this.commonUseList = commonUseList;
        }

        /**
         * Besides the data fields, each new instance carries three public view-state fields that
         * start as false, false and 0. Because they are public, they can be written directly
         * without the setters, and the accessors read and write those same fields.
         */
        public static class AllListDTO {
            /**
             * 是否折叠
             */
            public boolean isSelect = false;
            /**
             * 是否是标题
             */
            public boolean isTitle = false;
            /**
             * 有多少item
             */
            public int subItemCount = 0;

            private String name;
            private String type;
            /**
             * The child list is held by reference and is null until set, so check it before
             * calling size().
             */
            private java.util.List<AllChildListDTO> allChildList;
            private String classify;

            public String getName() {
                return name;
            }

            /**
             * The accessor isSelect() and the field isSelect share a name, while the setter is
             * setSelect; the setters return the instance, so
             * item.setSelect(true).setTitle(false).setSubItemCount(3) works as one chain.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public AllListDTO setSelect(boolean select) {
                isSelect = select;
                return this;
            }

            public boolean isTitle() {
                return isTitle;
            }

            public AllListDTO setTitle(boolean title) {
                isTitle = title;
                return this;
            }

            /**
             * The count is stored as given, with no check against allChildList, so it can differ
             * from the child list's real size: setting 3 while the child list holds 5 leaves
             * getSubItemCount at 3.
             */
            public int getSubItemCount() {
                return subItemCount;
            }

            public AllListDTO setSubItemCount(int subItemCount) {
                this.subItemCount = subItemCount;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public java.util.List<AllChildListDTO> getAllChildList() {
                return allChildList;
            }

            public void setAllChildList(java.util.List<AllChildListDTO> allChildList) {
                this.allChildList = allChildList;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            /**
             * Has the same eight string fields as CommonUseListDTO but is a separate class;
             * setLink, setJumpType and setJumpInnerType return the instance for chaining, and the
             * other setters return void.
             */
            public static class AllChildListDTO {

                /**
                 * parentType is its own field and is not linked to the enclosing entry's type;
                 * nothing here fills it from the parent, so it stays null unless it is set.
                 */
                private String parentType;
                private String type;
                private String img;
                private String name;
                private String classify;
                private String link;
                private String jumpType;
                private String jumpInnerType;

                public String getParentType() {
                    return parentType;
                }

                public void setParentType(String parentType) {
                    this.parentType = parentType;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public String getLink() {
                    return link;
                }

                public AllChildListDTO setLink(String link) {
                    this.link = link;
                    return this;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public AllChildListDTO setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                    return this;
                }

                public String getJumpInnerType() {
                    return jumpInnerType;
                }

                public AllChildListDTO setJumpInnerType(String jumpInnerType) {
                    this.jumpInnerType = jumpInnerType;
                    return this;
                }
            }
        }

        /**
         * Has the same fields and the same chaining pattern as AllChildListDTO, with only the
         * link, jumpType and jumpInnerType setters returning the instance, yet an instance of one
         * cannot be passed where the other is expected.
         */
        public static class CommonUseListDTO {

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

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJumpInnerType() {
                return jumpInnerType;
            }

            public CommonUseListDTO setJumpInnerType(String jumpInnerType) {
                this.jumpInnerType = jumpInnerType;
                return this;
            }

            public String getJumpType() {
                return jumpType;
            }

            public CommonUseListDTO setJumpType(String jumpType) {
                this.jumpType = jumpType;
                return this;
            }

            public String getLink() {
                return link;
            }

            public CommonUseListDTO setLink(String link) {
                this.link = link;
                return this;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentType() {
                return parentType;
            }

            public void setParentType(String parentType) {
                this.parentType = parentType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
