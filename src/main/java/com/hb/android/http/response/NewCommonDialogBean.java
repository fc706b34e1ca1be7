/*
 * Holds one info record behind a single field: NewCommonDialogBean wraps an InfoBean, and InfoBean
 * stores eighteen String values with a getter and a setter for each. No method reads or combines
 * another field, so every value comes back exactly as it was set, and any field never set stays
 * null. Because the outer class only holds a reference, callers must null-check getInfo() before
 * reading any InfoBean field.
 */
package com.hb.android.http.response;

/**
 * Declared final, so it cannot be subclassed; it adds no behaviour beyond holding the nested
 * object.
 */
public final class NewCommonDialogBean {
    /**
     * Null until setInfo is called; getInfo hands back the same reference, so changes made through
     * it show up in this bean.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so an InfoBean can be created and filled without any NewCommonDialogBean
     * instance. Flag-like values such as isAuto and showTitle are kept as Strings rather than
     * booleans, so the code that reads them decides how to interpret them.
     */
    public static class InfoBean {
        private String authenticationType;
        private String content;
        private String flag;
        private String goType;
        private String id;
        private String img;
        private String imgT;
        private String isAuto;
        private String link;
        private String moduleChildType;
        private String moduleType;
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

        public String getIsAuto() {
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
         * One of three setters in InfoBean that return this, alongside setNote and setShowTitle.
         * Only these three can be chained, as in info.setNote(n).setShowTitle(s); the other
         * fifteen setters return void.
         */
        public InfoBean setModuleChildType(String moduleChildType) {
            this.moduleChildType = moduleChildType;
            return this;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public InfoBean setNote(String note) {
            this.note = note;
            return this;
        }

        public void setPopupType(String popupType) {
            this.popupType = popupType;
        }

        public InfoBean setShowTitle(String showTitle) {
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
    }

}
