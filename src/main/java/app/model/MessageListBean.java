/*
 * Holds a list of Message2 entries, each a message record with text, image, dates and several type
 * and status codes as Strings. Besides the plain getters, Message2 offers three alias getters that
 * read existing fields under other names. A caller expecting jump or target names therefore works
 * against the same data without extra fields. getList returns null until setList is called.
 */
package app.model;

import java.util.List;

/**
 * 接口返回数据为集合
 */
public final class MessageListBean {

    private List<Message2> list;

    public List<Message2> getList() {
        return list;
    }

    public void setList(List<Message2> list) {
        this.list = list;
    }

    public static class Message2 {
        private String classifyId;
        private String content;
        private String createDate;
        private String id;
        private String img;
        private String isAuto;
        /**
         * A flag held as text, so compare it with String equality rather than ==.
         */
        private String isLook;
        private String name;
        private String pushType;
        private String status;
        private String title;
        private String type;
        private String typeId;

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

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsAuto(String isAuto) {
            this.isAuto = isAuto;
        }

        public void setIsLook(String isLook) {
            this.isLook = isLook;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * Alias of getStatus that returns status itself, so setStatus changes what this reports.
         * There is no separate isJump field.
         */
        public String getIsJump() {
            return status;
        }

        /**
         * Alias of getPushType, returning pushType unchanged rather than a mapped code.
         */
        public String getJumpType() {
            return pushType;
        }

        /**
         * Alias of getTypeId that returns typeId, and null when typeId was never set.
         */
        public String getTargetId() {
            return typeId;
        }
    }
}
