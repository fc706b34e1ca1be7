/*
 * Wraps a list of menu entries. Each entry is a set of string fields for text, image, link and
 * many type codes, plus an int id. Nothing here interprets the type codes; callers read them and
 * decide what to do. Some setters return the entry for chaining and others are void, so a chain
 * must stop at a void setter such as setLink or setImg.
 */
package app.model;

import java.util.List;

public final class HomeMenuBean {

    /**
     * type : xxxx
     * img : http://xxxx
     * content : xxxx
     * title : 排行
     * id : 1
     */

    private List<MenuItem2> list;

    /**
     * Returns the stored reference, which is null until setList is called.
     */
    public List<MenuItem2> getList() {
        return list;
    }

    public void setList(List<MenuItem2> list) {
        this.list = list;
    }

    /**
     * This is the entry type. Its fields are declared partly before and partly after the
     * accessors, which is legal because field position inside a class does not limit method
     * access.
     */
    public static class MenuItem2 {

        /**
         * link, type, typeChild, typeid and typeName are independent strings. Setting one never
         * updates another, so a caller changing a type must update related fields itself.
         */
        private String link;
        private String type;
        private String typeChild;
        private String img;
        private String typeid;
        private String content;
        private String title;
        private String typeName;
        /**
         * This is the only int field. It reads 0 until setId is called, so an entry without an id
         * cannot be told apart from id 0.
         */
        private int id;

        /**
         * Void setters like this one cannot be chained. setTypeChild and setTypeName below return
         * the entry and can.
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
         * Returns this, so it can be followed by another chaining setter, e.g.
         * item.setTypeChild(c).setTypeName(n).
         */
        public MenuItem2 setTypeChild(String typeChild) {
            this.typeChild = typeChild;
            return this;
        }

        public MenuItem2 setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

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

        public MenuItem2 setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
            return this;
        }

        public MenuItem2 setClassName(String className) {
            this.className = className;
            return this;
        }

        public MenuItem2 setClassifyId(String classifyId) {
            this.classifyId = classifyId;
            return this;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public MenuItem2 setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
            return this;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        /**
         * Takes an int, so an id held as text elsewhere must be parsed before it can be stored
         * here.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public MenuItem2 setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
            return this;
        }

        public MenuItem2 setJumpType(String jumpType) {
            this.jumpType = jumpType;
            return this;
        }

        //内部跳转
        private String authenticationType;
        /**
         * The fields from here to jumpType are read by getters above. They start null and are
         * assigned only by their setters.
         */
        private String className;
        private String classifyId;
        private String contentGoType ;
        private String goType ;
        private String jumpInnerType ;//内部跳转类型
        private String jumpType ;//是否内部跳转

        /**
         * A second group of string fields. Each has its own getter and a setter that returns the
         * entry, e.g. item.setActType(a).setName(n).
         */
        private String actType;
        private String activityType;
        private String authType;
        private String certType;
        private String contentType;
        private String exName;
        private String informationId;
        private String informationType;
        /**
         * name is a separate field from title. getName never falls back to title when name is
         * null.
         */
        private String name;
        private String richTextType;
        /**
         * toolJumpType and toolType, like the other type codes, are plain text; no set of allowed
         * values is checked here.
         */
        private String toolJumpType;
        private String toolType;

        public String getActType() {
            return actType;
        }

        public MenuItem2 setActType(String actType) {
            this.actType = actType;
            return this;
        }

        public String getActivityType() {
            return activityType;
        }

        public MenuItem2 setActivityType(String activityType) {
            this.activityType = activityType;
            return this;
        }

        public String getAuthType() {
            return authType;
        }

        public MenuItem2 setAuthType(String authType) {
            this.authType = authType;
            return this;
        }

        public String getCertType() {
            return certType;
        }

        public MenuItem2 setCertType(String certType) {
            this.certType = certType;
            return this;
        }

        public String getContentType() {
            return contentType;
        }

        public MenuItem2 setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public String getExName() {
            return exName;
        }

        public MenuItem2 setExName(String exName) {
            this.exName = exName;
            return this;
        }

        public String getInformationId() {
            return informationId;
        }

        public MenuItem2 setInformationId(String informationId) {
            this.informationId = informationId;
            return this;
        }

        public String getInformationType() {
            return informationType;
        }

        public MenuItem2 setInformationType(String informationType) {
            this.informationType = informationType;
            return this;
        }

        public String getName() {
            return name;
        }

        public MenuItem2 setName(String name) {
            this.name = name;
            return this;
        }

        public String getRichTextType() {
            return richTextType;
        }

        public MenuItem2 setRichTextType(String richTextType) {
            this.richTextType = richTextType;
            return this;
        }

        public String getToolJumpType() {
            return toolJumpType;
        }

        public MenuItem2 setToolJumpType(String toolJumpType) {
            this.toolJumpType = toolJumpType;
            return this;
        }

        public String getToolType() {
            return toolType;
        }

        public MenuItem2 setToolType(String toolType) {
            this.toolType = toolType;
            return this;
        }

        /**
         * Returns the same field as getTypeid, so both names give one value, and a change made
         * through setTypeid shows in each.
         */
        public String getTypeId() {
            return typeid;
        }

        /**
         * Returns the same field as getImg, and setImg is the only writer of that field.
         */
        public String getImage() {
            return img;
        }
    }
}
