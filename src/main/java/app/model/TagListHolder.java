/*
 * Models a two-level tag list: the holder carries a list of TagGroup entries, and each group
 * carries its own list of TagItem entries. All setters return their object so building can be
 * chained, and lists are stored and returned by reference.
 */
package app.model;

import java.util.List;

public final class TagListHolder {
    private List<TagGroup> list;

    public List<TagGroup> getList() {
        return list;
    }

    public TagListHolder setList(List<TagGroup> list) {
        this.list = list;
        return this;
    }

    /**
     * Static nested, so a group can be created without a holder instance.
     */
    public static class TagGroup {

        private String basicId;
        private String id;
        private String name;
        /**
         * tagList stays null until set; an empty group and an unset group differ, since the first
         * returns an empty list and the second returns null.
         */
        private List<TagItem> tagList;
        private String type;

        public String getBasicId() {
            return basicId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TagItem> getTagList() {
            return tagList;
        }

        public String getType() {
            return type;
        }

        public TagGroup setBasicId(String basicId) {
            this.basicId = basicId;
            return this;
        }

        public TagGroup setId(String id) {
            this.id = id;
            return this;
        }

        public TagGroup setName(String name) {
            this.name = name;
            return this;
        }

        public TagGroup setTagList(List<TagItem> tagList) {
            this.tagList = tagList;
            return this;
        }

        public TagGroup setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * TagItem is an inner class, so each item must be created from a group, as group.new
         * TagItem(), and keeps a reference to that group.
         */
        public class TagItem {

            private String id;
            private String name;
            /**
             * tagId and typeId are separate from id and are never filled from the group's own id
             * or type.
             */
            private String tagId;
            private String typeId;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTagId() {
                return tagId;
            }

            public String getTypeId() {
                return typeId;
            }

            public TagItem setId(String id) {
                this.id = id;
                return this;
            }

            public TagItem setName(String name) {
                this.name = name;
                return this;
            }

            public TagItem setTagId(String tagId) {
                this.tagId = tagId;
                return this;
            }

            public TagItem setTypeId(String typeId) {
                this.typeId = typeId;
                return this;
            }
        }
    }
}
