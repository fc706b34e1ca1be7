/*
 * Wraps a list of content entries, each a flat record of 27 String fields. ContentList and
 * ContentItem are not final, so subclasses can extend them. Every setter returns void, so fields
 * are filled one statement at a time, and getters return the stored value or null when it was
 * never set. No method converts the counter fields to numbers or checks the flag fields, so their
 * interpretation is left to the caller.
 */
package app.model;

import java.util.List;

public class ContentList {
    /**
     * The list is stored by reference, not copied, and is null until setList runs.
     */
    private List<ContentItem> list;

    public List<ContentItem> getList() {
        return list;
    }

    public void setList(List<ContentItem> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be built on their own and added to a list before
     * setList is called.
     */
    public static class ContentItem {
        private String authenticationType;
        private String classifyId;
        /**
         * collectionNum, likesNum and shareNum are kept as text. Incrementing one needs parsing
         * and reformatting by the caller, and a non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String collectionNum;
        private String content;
        private String contentGoType;
        private String goImg;
        private String goIntroduction;
        private String goName;
        private String goType;
        private String id;
        private String img;
        private String introduction;
        /**
         * isCollection, isLike and isUse hold flags as Strings with no default, so an unset flag
         * reads null rather than any false-like value.
         */
        private String isCollection;
        private String isLike;
        private String isUse;
        private String jumpInnerType;
        private String jumpType;
        private String likesNum;
        private String link;
        private String name;
        /**
         * prioritySort is text, so comparing it as a String orders "10" before "2"; numeric
         * sorting needs conversion first.
         */
        private String prioritySort;
        private String shareNum;
        private String type;
        private String typeChild;
        /**
         * typeid, type and typeChild are stored independently, and none is derived from another.
         */
        private String typeid;
        /**
         * videoImg and videoUrl are separate from img; setting one leaves the others untouched.
         */
        private String videoImg;
        private String videoUrl;

        /**
         * Getters and setters are not grouped in field order, so look up each field's pair by name
         * when adding a field.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
        }

        public void setGoImg(String goImg) {
            this.goImg = goImg;
        }

        public void setGoIntroduction(String goIntroduction) {
            this.goIntroduction = goIntroduction;
        }

        public void setGoName(String goName) {
            this.goName = goName;
        }

        public void setGoType(String goType) {
            this.goType = goType;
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

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setLikesNum(String likesNum) {
            this.likesNum = likesNum;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrioritySort(String prioritySort) {
            this.prioritySort = prioritySort;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeChild(String typeChild) {
            this.typeChild = typeChild;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * Getters return the stored String reference directly; because Strings are immutable,
         * callers cannot change the item through it.
         */
        public String getAuthenticationType() {
            return authenticationType;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getClassifyId() {
            return classifyId;
        }

        /**
         * Plain assignment, so null or empty input is stored as it is.
         */
        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public String getContent() {
            return content;
        }

        public String getContentGoType() {
            return contentGoType;
        }

        public String getGoImg() {
            return goImg;
        }

        public String getGoIntroduction() {
            return goIntroduction;
        }

        public String getGoName() {
            return goName;
        }

        public String getGoType() {
            return goType;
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

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsUse() {
            return isUse;
        }

        public String getJumpInnerType() {
            return jumpInnerType;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getLikesNum() {
            return likesNum;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPrioritySort() {
            return prioritySort;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getType() {
            return type;
        }

        public String getTypeChild() {
            return typeChild;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getVideoImg() {
            return videoImg;
        }
    }
}
