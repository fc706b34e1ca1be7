/*
 * Carries twenty-seven string fields for one item that mixes image, video, link and content values
 * with collection, like and share counters, each exposed through a getter and a setter. No method
 * reads or writes more than one field, so the fields are independent and can be set in any order.
 * The setters return void, so unlike the builder-style beans here they cannot be chained.
 */
package com.hb.android.http.response;

public final class BookmarkShortVideoBean{

    private String id;
    private String name;
    private String introduction;
    private String img;
    private String isCollection;
    /**
     * The counters are text, so arithmetic such as adding one after a like needs Integer.parseInt
     * or similar first, which throws NumberFormatException on null or on text that is not plain
     * digits.
     */
    private String collectionNum;
    private String isLike;
    private String likesNum;
    private String shareNum;
    private String goImg;
    /**
     * The go-prefixed fields are a second name, image, introduction and type set held next to the
     * item's own name, img and introduction; nothing in this class links the two sets.
     */
    private String goName;
    private String goIntroduction;
    private String goType;
    private String content;
    private String link;
    private String authenticationType;
    private String isUse;
    /**
     * type, typeChild, typeid, jumpType, jumpInnerType and contentGoType are all free text with no
     * constants or checks here, so any branching on their values happens in callers, and
     * comparisons must use equals rather than ==.
     */
    private String type;
    private String typeChild;
    private String videoImg;
    private String videoUrl;
    private String typeid;
    private String jumpType;
    private String jumpInnerType;
    /**
     * Sorting by this field compares text unless it is parsed first: "10" orders before "9"
     * because the character '1' comes before '9'.
     */
    private String prioritySort;
    private String classifyId;
    private String contentGoType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImg() {
        return img;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getGoImg() {
        return goImg;
    }

    public String getGoName() {
        return goName;
    }

    public String getGoIntroduction() {
        return goIntroduction;
    }

    public String getGoType() {
        return goType;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getType() {
        return type;
    }

    public String getTypeChild() {
        return typeChild;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpInnerType() {
        return jumpInnerType;
    }

    public String getPrioritySort() {
        return prioritySort;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getContentGoType() {
        return contentGoType;
    }

    /**
     * Every setter stores the reference as given, with no trimming or validation; passing null
     * returns the field to its initial null state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public void setGoImg(String goImg) {
        this.goImg = goImg;
    }

    public void setGoName(String goName) {
        this.goName = goName;
    }

    public void setGoIntroduction(String goIntroduction) {
        this.goIntroduction = goIntroduction;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeChild(String typeChild) {
        this.typeChild = typeChild;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpInnerType(String jumpInnerType) {
        this.jumpInnerType = jumpInnerType;
    }

    public void setPrioritySort(String prioritySort) {
        this.prioritySort = prioritySort;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setContentGoType(String contentGoType) {
        this.contentGoType = contentGoType;
    }
}
