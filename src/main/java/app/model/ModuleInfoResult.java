/*
 * Wraps a single ModuleInfo record that groups a module's display and navigation attributes:
 * titles, images, link and jump settings, layout and style, type codes and status flags, all held
 * as String. Fields are declared in two blocks, with the second block's accessors placed after it,
 * but both blocks belong to the same object. getImage() is a second reader for the img field, so
 * both names see the same value. Three setters return this for chaining, while the rest return
 * void.
 */
package app.model;

public final class ModuleInfoResult {

    /**
     * Null until setInfo is called, and callers reach every module attribute through this one
     * reference.
     */
    private ModuleInfo info;

    public ModuleInfo getInfo() {
        return info;
    }

    public void setInfo(ModuleInfo info) {
        this.info = info;
    }

    public static class ModuleInfo {
        private String authenticationType;
        private String content;
        private String flag;
        /**
         * goType, link and isAuto sit beside jumpType in the second block, but nothing here ties
         * them together. Whoever fills the record decides which of them carry data.
         */
        private String goType;
        private String id;
        private String img;
        /**
         * imgT is a separate field from img, and neither getImg() nor getImage() falls back to it.
         */
        private String imgT;
        private String isAuto;
        private String link;
        private String moduleChildType;     // child type
        private String moduleType;          // moudle type
        private String note;
        private String popupType;
        private String showTitle;
        private String title;
        private String type;
        private String typeId;
        private String writing;

        public String getAuthenticationType() {
            return authenticationType;
        }

        public String getContent() {
            return content;
        }

        public String getFlag() {
            return flag;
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

        public String getImgT() {
            return imgT;
        }

        /**
         * Returns the String field rather than a boolean despite the is-prefix; the caller
         * interprets its text.
         */
        public String isAuto() {
            return isAuto;
        }

        public String getLink() {
            return link;
        }

        public String getModuleChildType() {
            return moduleChildType;
        }

        public String getModuleType() {
            return moduleType;
        }

        public String getNote() {
            return note;
        }

        public String getPopupType() {
            return popupType;
        }

        public String getShowTitle() {
            return showTitle;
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

        public String getWriting() {
            return writing;
        }

        public void setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public void setImgT(String imgT) {
            this.imgT = imgT;
        }

        public void setIsAuto(String isAuto) {
            this.isAuto = isAuto;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Chainable like setNote and setShowTitle. Any other setter returns void, so a chain must
         * end before one of those is called.
         */
        public ModuleInfo setModuleChildType(String moduleChildType) {
            this.moduleChildType = moduleChildType;
            return this;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public ModuleInfo setNote(String note) {
            this.note = note;
            return this;
        }

        public void setPopupType(String popupType) {
            this.popupType = popupType;
        }

        public ModuleInfo setShowTitle(String showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setWriting(String writing) {
            this.writing = writing;
        }

        /**
         * Second group of fields on the same ModuleInfo. They default to null like the first group
         * and are stored independently of it, so jumpType here and goType above, for example,
         * never change each other.
         */
        private String activityType;
        private String jumpType;
        private String layoutSub;
        private String layoutType;
        private String message;
        private String remarks;
        private String showFlag;
        private String status;
        private String style;
        private String targetId;
        private String titleType;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getLayoutSub() {
            return layoutSub;
        }

        public void setLayoutSub(String layoutSub) {
            this.layoutSub = layoutSub;
        }

        public String getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(String layoutType) {
            this.layoutType = layoutType;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        /**
         * Reads the same img field as getImg(), so setImg changes what both return; there is no
         * separate image field.
         */
        public String getImage() {
            return img;
        }
    }

}
