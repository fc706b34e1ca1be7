/*
 * Carries a list of banner records, each a Banner2 holding about thirty String fields and one int
 * id, with no behaviour beyond reading and writing them. BannerList keeps only the list reference,
 * which stays null until setList is called. Banner2 mixes two setter styles: some setters return
 * this and can be chained, while setLink, setTitle, setType, setTypeid, setContent, setGoType,
 * setId and setImg return void and end a chain. Two getters, getTypeid and getTypeId, read the
 * same typeid field, so either one reflects a value written by setTypeid.
 */
package app.model;

import java.util.List;

public final class BannerList {
    /**
     * Null until setList runs; getList hands back the stored reference as it is.
     */
    private List<Banner2> list;

    public List<Banner2> getList() {
        return list;
    }

    /**
     * Returns void, so unlike most Banner2 setters this call cannot start or continue a chain.
     */
    public void setList(List<Banner2> list) {
        this.list = list;
    }

    /**
     * A static nested class, so a Banner2 can be created on its own with new BannerList.Banner2()
     * and needs no enclosing BannerList. Its fields are declared in two blocks, one before and one
     * after the first group of methods; the split has no effect on the accessors.
     */
    public static class Banner2 {
        private String authenticationType;
        private String className;
        private String classifyId;
        private String content;
        private String contentGoType;
        private String goType;
        /**
         * Primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0 by
         * this class alone.
         */
        private int id;
        private String img;
        private String jumpInnerType;
        private String jumpType;
        private String link;
        private String title;
        private String type;
        private String typeChild;
        private String typeName;
        private String typeid;

        /**
         * Returns void: b.setTypeChild("x").setTypeName("y") compiles because both return this,
         * but b.setLink("l").setTitle("t") does not, since setLink yields nothing to call setTitle
         * on.
         */
        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns this, so it can sit in a chain with other this-returning setters such as
         * setTypeName or setJumpType.
         */
        public Banner2 setTypeChild(String typeChild) {
            this.typeChild = typeChild;
            return this;
        }

        public Banner2 setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Writes the single typeid field that both getTypeid and getTypeId read; it returns void,
         * so it cannot be chained.
         */
        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getAuthenticationType() {
            return authenticationType;
        }

        public String getClassName() {
            return className;
        }

        public String getClassifyId() {
            return classifyId;
        }

        public String getContent() {
            return content;
        }

        public String getContentGoType() {
            return contentGoType;
        }

        public String getGoType() {
            return goType;
        }

        public int getId() {
            return id;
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

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeChild() {
            return typeChild;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeid() {
            return typeid;
        }

        /**
         * This and the other this-returning setters let one expression fill several fields, for
         * example b.setAuthenticationType("a").setClassName("c").setClassifyId("i").
         */
        public Banner2 setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
            return this;
        }

        public Banner2 setClassName(String className) {
            this.className = className;
            return this;
        }

        public Banner2 setClassifyId(String classifyId) {
            this.classifyId = classifyId;
            return this;
        }

        /**
         * Returns void like setLink and setTitle, so a chain that needs content must set it in a
         * separate statement.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public Banner2 setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
            return this;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        /**
         * Takes an int, matching the primitive field; a String id must be parsed by the caller
         * before it is stored here.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Banner2 setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
            return this;
        }

        public Banner2 setJumpType(String jumpType) {
            this.jumpType = jumpType;
            return this;
        }

        /**
         * Second block of fields; all are String, start as null, and each one has a getter and a
         * setter that returns this.
         */
        private String actType;
        private String activityType;
        private String authType;
        private String certType;
        private String contentType;
        private String exName;
        private String informationId;
        private String informationType;
        private String name;
        private String richTextType;
        private String toolJumpType;
        private String toolType;

        public String getActType() {
            return actType;
        }

        public Banner2 setActType(String actType) {
            this.actType = actType;
            return this;
        }

        public String getActivityType() {
            return activityType;
        }

        public Banner2 setActivityType(String activityType) {
            this.activityType = activityType;
            return this;
        }

        public String getAuthType() {
            return authType;
        }

        public Banner2 setAuthType(String authType) {
            this.authType = authType;
            return this;
        }

        public String getCertType() {
            return certType;
        }

        public Banner2 setCertType(String certType) {
            this.certType = certType;
            return this;
        }

        public String getContentType() {
            return contentType;
        }

        public Banner2 setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public String getExName() {
            return exName;
        }

        public Banner2 setExName(String exName) {
            this.exName = exName;
            return this;
        }

        public String getInformationId() {
            return informationId;
        }

        public Banner2 setInformationId(String informationId) {
            this.informationId = informationId;
            return this;
        }

        public String getInformationType() {
            return informationType;
        }

        public Banner2 setInformationType(String informationType) {
            this.informationType = informationType;
            return this;
        }

        public String getName() {
            return name;
        }

        public Banner2 setName(String name) {
            this.name = name;
            return this;
        }

        public String getRichTextType() {
            return richTextType;
        }

        public Banner2 setRichTextType(String richTextType) {
            this.richTextType = richTextType;
            return this;
        }

        public String getToolJumpType() {
            return toolJumpType;
        }

        public Banner2 setToolJumpType(String toolJumpType) {
            this.toolJumpType = toolJumpType;
            return this;
        }

        public String getToolType() {
            return toolType;
        }

        public Banner2 setToolType(String toolType) {
            this.toolType = toolType;
            return this;
        }

        /**
         * Differs from getTypeid only in the case of one letter; both return typeid, so a value
         * written once through setTypeid reads the same through either name.
         */
        public String getTypeId() {
            return typeid;
        }
    }
}
