/*
 * Wraps a list of entries, each a nested static ListDTO of string fields with plain getters and
 * setters and no logic or validation. The outer class stores the list reference as given, without
 * copying it, so the getter returns the same list the setter received, and it is null until set.
 * Every value, including counts and yes/no flags, is kept as text, so callers parse numbers and
 * compare flags as strings. Every ListDTO setter returns void, so setter calls cannot be chained.
 */
package com.hb.android.http.response;

/**
 * Describe 发现详情的popup推荐内容
 *
 */
public class ExploreInBean {
    /**
     * There is no empty-list default, so iterating needs a null check first.
     */
    private java.util.List<ListDTO> list;

    public java.util.List<ListDTO> getList() {
        return list;
    }

    public void setList(java.util.List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        /**
         * type, typeChild, typeid, goType and contentGoType are independent fields; nothing here
         * relates one to another or derives one from another.
         */
        private String type;
        /**
         * 商品/课程介绍
         */
        private String goIntroduction;
        /**
         * 商品/课程跳转地址
         */
        private String link;
        /**
         * 商品/课程图标
         */
        private String goImg;
        /**
         * 分享数量
         */
        private String shareNum;
        /**
         * 商品/课程的名称
         */
        private String goName;
        /**
         * 商品/课程的类型
         */
        private String goType;
        /**
         * 点赞数量
         */
        private String likesNum;
        /**
         * 是否点赞
         */
        private String isLike;
        /**
         * 发现分享标题
         */
        private String name;

        /**
         * 发现分享的id
         */
        private String id;
        private String typeChild;
        /**
         * 分类的id
         */
        private String classifyId;
        /**
         * Spelled typeid with a lowercase i in the field and in its accessors getTypeid and
         * setTypeid, unlike classifyId; keep that exact spelling when calling them.
         */
        private String typeid;
        /**
         * 是否收藏
         */
        private String isCollection;
        /**
         * 收藏次数
         */
        private String collectionNum;
        /**
         * 跳转类型
         */
        private String jumpType;
        /**
         * 内部跳转类型
         */
        private String jumpInnerType;
        /**
         * 是否需要用户认证
         */
        private String authenticationType;
        /**
         * videoImg, img and goImg are three independent image strings, and no accessor falls back
         * from one to another when a value is null.
         */
        private String videoImg;
        /**
         * 视频地址
         */
        private String videoUrl;
        /**
         * 视频介绍
         */
        private String content;
        /**
         * 商品/课程类型
         */
        private String contentGoType;
        /**
         * img, introduction and content are separate from goImg and goIntroduction; setting one
         * leaves the others unchanged.
         */
        private String img;
        private String introduction;
        /**
         * Held as text: if entries are ordered by this value, a string comparison puts "10" before
         * "9", so convert it to a number first to get numeric order.
         */
        private String prioritySort;
        /**
         * Text rather than a boolean, so tests compare strings with equals, and null means it was
         * never set.
         */
        private String isUse;

        public String getType() {
            return this.type;
        }

        public String getGoIntroduction() {
            return this.goIntroduction;
        }

        public String getLink() {
            return this.link;
        }

        public String getGoImg() {
            return this.goImg;
        }

        public String getShareNum() {
            return this.shareNum;
        }

        public String getGoName() {
            return this.goName;
        }

        public String getGoType() {
            return this.goType;
        }

        /**
         * Returns the count as text; to show a change, parse it, adjust it and write it back
         * through setLikesNum, so that "12" becomes 13 and is stored as "13".
         */
        public String getLikesNum() {
            return this.likesNum;
        }

        /**
         * Returns text, so any condition on it must use equals, because == on strings compares
         * references.
         */
        public String getIsLike() {
            return this.isLike;
        }

        public String getName() {
            return this.name;
        }

        public String getId() {
            return this.id;
        }

        public String getTypeChild() {
            return this.typeChild;
        }

        public String getClassifyId() {
            return this.classifyId;
        }

        public String getTypeid() {
            return this.typeid;
        }

        public String getIsCollection() {
            return this.isCollection;
        }

        /**
         * Integer.parseInt on null or on empty text throws NumberFormatException, so guard this
         * value before parsing it as a count.
         */
        public String getCollectionNum() {
            return this.collectionNum;
        }

        public String getJumpType() {
            return this.jumpType;
        }

        public String getJumpInnerType() {
            return this.jumpInnerType;
        }

        public String getAuthenticationType() {
            return this.authenticationType;
        }

        public String getVideoImg() {
            return this.videoImg;
        }

        public String getVideoUrl() {
            return this.videoUrl;
        }

        public String getContent() {
            return this.content;
        }

        public String getContentGoType() {
            return this.contentGoType;
        }

        public String getImg() {
            return this.img;
        }

        public String getIntroduction() {
            return this.introduction;
        }

        public String getPrioritySort() {
            return this.prioritySort;
        }

        public String getIsUse() {
            return this.isUse;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGoIntroduction(String goIntroduction) {
            this.goIntroduction = goIntroduction;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setGoImg(String goImg) {
            this.goImg = goImg;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public void setGoName(String goName) {
            this.goName = goName;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public void setLikesNum(String likesNum) {
            this.likesNum = likesNum;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTypeChild(String typeChild) {
            this.typeChild = typeChild;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
        }

        public void setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPrioritySort(String prioritySort) {
            this.prioritySort = prioritySort;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }
    }
}
