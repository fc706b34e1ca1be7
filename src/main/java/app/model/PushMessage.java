/*
 * Holds one pushed or in-app message as flat String fields: identifiers, text, image and link,
 * several status codes, timing and optional course details. All codes are strings, so checks are
 * text comparisons such as "1".equals(getIsLook()). Some setters return the instance (classifyId,
 * img, jumpType, link, name, type) and the rest return void, so only the former can be strung
 * together in a chain.
 */
package app.model;

/**
 * @作用: 推送消息封装对象
 */

public final class PushMessage {

    private String classifyId; // 分类id
    private String content;    // 消息内容the content of the message

    private String createDate;   // 消息发布时间
    private String id;   // 消息id
    private String img;          // 图片链接的地址

    private String isAuto;   // 是否自动（0：手动，1：自动）
    private String isLook;       // 是否浏览  （0：未浏览，1：已浏览）

    /**
     * jumpType and link are set separately, so a link can be stored even when jumpType marks no
     * jump.
     */
    private String jumpType;   // 跳转类型（1链接，0不跳转）
    private String link;             // 消息的关联网页地址

    private String name;         // 推送消息的类型——title
    /**
     * Kept as a String, so the listed codes must be compared as text, for example
     * "2".equals(getPushType()).
     */
    private String pushType;    // 推送消息的格式，0：文字-文字，1：文字-网页，2：文字-图片，3：文字-视频
    /**
     * status carries no constraint here, and any String, including null, is accepted.
     */
    private String status;
    private String title;
    private String type;         // 站内信：0   站内推送消息：1  官方消息：2
    private String typeId;       // 具体的站内信的分类？
    /**
     * time and createDate are separate, and neither is derived from the other.
     */
    private String time;
    /**
     * hasCourse is a String flag, not a boolean. Nothing here clears courseImage or courseTitle
     * whatever the flag says, so callers decide from the flag whether to use them.
     */
    private String hasCourse;
    private String courseImage;
    private String courseTitle;
    /**
     * unreadFlag is independent of isLook, and setting one does not update the other.
     */
    private String unreadFlag;

    public PushMessage setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PushMessage setImg(String img) {
        this.img = img;
        return this;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    public PushMessage setJumpType(String jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public PushMessage setLink(String link) {
        this.link = link;
        return this;
    }

    public PushMessage setName(String name) {
        this.name = name;
        return this;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PushMessage setType(String type) {
        this.type = type;
        return this;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public String getIsLook() {
        return isLook;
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

    public String getPushType() {
        return pushType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(String hasCourse) {
        this.hasCourse = hasCourse;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(String unreadFlag) {
        this.unreadFlag = unreadFlag;
    }
}
