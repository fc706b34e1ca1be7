/*
 * Wraps a list of PosterText records for the fixed path from getApi(). Unlike most requests here,
 * setList returns void, so it cannot be chained, and it keeps the caller's list reference rather
 * than copying it. PosterText is a plain record of fifteen fields with getters and void setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.List;

public final class PosterTextListRequest implements IRequestApi {

    /**
     * Stays null until setList is called. getList then returns that same list, so edits made
     * through it change this request.
     */
    private List<PosterText> list;

    public List<PosterText> getList() {
        return list;
    }

    /**
     * Stores the reference as given; a null argument is accepted and leaves the request without a
     * list.
     */
    public void setList(List<PosterText> list) {
        this.list = list;
    }

    @Override
    public String getApi() {
        return "new/sys/appFindComPosterTextList";
    }


    /**
     * Static nested type, so instances can be built without an outer PosterTextListRequest. Its
     * setters return void, so each field is set in a separate statement.
     */
    public static class PosterText {
        private String authenticationType;
        private String classifyId;
        private String content;
        private String contentGoType;
        private String goType;
        /**
         * The only int field; it reads 0 until setId is called, while the String fields read null.
         */
        private int id;
        private String img;
        /**
         * A String, not a boolean, so it holds whatever text is set.
         */
        private String isUse;
        /**
         * The jumpInnerType, jumpType, goType and contentGoType fields are four separate Strings;
         * none is checked against the others.
         */
        private String jumpInnerType;
        private String jumpType;
        private String kfImg;
        private String link;
        private String title;
        private String type;
        private String typeid;

        public String getAuthenticationType() {
            return this.authenticationType;
        }

        public String getClassifyId() {
            return this.classifyId;
        }

        public String getContent() {
            return this.content;
        }

        public String getContentGoType() {
            return this.contentGoType;
        }

        public String getGoType() {
            return this.goType;
        }

        public int getId() {
            return this.id;
        }

        public String getImg() {
            return this.img;
        }

        public String getIsUse() {
            return this.isUse;
        }

        public String getJumpInnerType() {
            return this.jumpInnerType;
        }

        public String getJumpType() {
            return this.jumpType;
        }

        public String getKfImg() {
            return this.kfImg;
        }

        public String getLink() {
            return this.link;
        }

        public String getTitle() {
            return this.title;
        }

        public String getType() {
            return this.type;
        }

        public String getTypeid() {
            return this.typeid;
        }

        public void setAuthenticationType(String authenticationType) {
            this.authenticationType = authenticationType;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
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

        public void setKfImg(String kfImg) {
            this.kfImg = kfImg;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }
    }
}
