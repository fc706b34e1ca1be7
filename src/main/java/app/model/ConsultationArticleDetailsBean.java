/*
 * Carries one article detail: the outer bean wraps a single ConsultationArticle under
 * schoolArticleVO. The article holds text, author, date, image links, attachment names and several
 * status flags, all as Strings or String arrays. Every setter in both classes returns its instance
 * for chaining. Only the nested article class implements Serializable, so it can be serialized
 * without its wrapper. The wrapper's toString prints the nested object in the default Object
 * format, because the article class does not override toString.
 */
package app.model;

import java.io.Serializable;

/**
 * <咨询文章详情>
 */
public final class ConsultationArticleDetailsBean {

    /**
     * Null until setSchoolArticleVO is called, so check it before reading any article field.
     */
    private ConsultationArticle schoolArticleVO;

    public ConsultationArticle getSchoolArticleVO() {
        return schoolArticleVO;
    }

    public ConsultationArticleDetailsBean setSchoolArticleVO(ConsultationArticle schoolArticleVO) {
        this.schoolArticleVO = schoolArticleVO;
        return this;
    }

    public static class ConsultationArticle implements Serializable {

        /**
         * A single String beside the two arrays below. Nothing here derives one from the other, so
         * each must be set on its own.
         */
        private String articleFiles;  // 附件
        /**
         * Arrays are stored by reference, so changing an element after the setter call changes
         * what getArticleFilesList returns.
         */
        private String[] articleFilesList; // 附件列表
        /**
         * Nothing here checks that this array has the same length as articleFilesList, so pairing
         * names with files by index must guard against differing lengths.
         */
        private String[] articleFilesNameList;
        private String author;        // 作者
        private String content;
        /**
         * Held as text, not a date type, so any parsing or formatting happens outside this class.
         */
        private String date;          // 时间
        private String id;            // id
        private String img;           // 图片
        private String info;          // 简介
        /**
         * isCollection and collectFlag are separate fields, as are isShare and shareFlag, and img
         * and imageUrl. No code here copies one into the other, so reading one of a pair does not
         * see a value set through the other.
         */
        private String isCollection;  // 是否收藏
        private String isShare;       // 是否分享
        private String name;
        /**
         * A count stored as a String, so parse it before arithmetic; it is null when unset.
         */
        private String viewFlag;      // 浏览量
        private String title;
        private String imageUrl;
        private String shareFlag;
        /**
         * Free-form String, and this class imposes no range or fixed set of values on it.
         */
        private String level;
        private String collectFlag;
        private String description;
        /**
         * content, description, document and info are four independent text fields with no
         * fallback between them.
         */
        private String document;

        public String getArticleFiles() {
            return articleFiles;
        }

        public String[] getArticleFilesList() {
            return articleFilesList;
        }

        public String[] getArticleFilesNameList() {
            return articleFilesNameList;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getName() {
            return name;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        public ConsultationArticle setArticleFiles(String articleFiles) {
            this.articleFiles = articleFiles;
            return this;
        }

        public ConsultationArticle setArticleFilesList(String[] articleFilesList) {
            this.articleFilesList = articleFilesList;
            return this;
        }

        public ConsultationArticle setArticleFilesNameList(String[] articleFilesNameList) {
            this.articleFilesNameList = articleFilesNameList;
            return this;
        }

        public ConsultationArticle setAuthor(String author) {
            this.author = author;
            return this;
        }

        public ConsultationArticle setContent(String content) {
            this.content = content;
            return this;
        }

        public ConsultationArticle setDate(String date) {
            this.date = date;
            return this;
        }

        public ConsultationArticle setId(String id) {
            this.id = id;
            return this;
        }

        public ConsultationArticle setImg(String img) {
            this.img = img;
            return this;
        }

        public ConsultationArticle setInfo(String info) {
            this.info = info;
            return this;
        }

        public ConsultationArticle setIsCollection(String isCollection) {
            this.isCollection = isCollection;
            return this;
        }

        public ConsultationArticle setIsShare(String isShare) {
            this.isShare = isShare;
            return this;
        }

        public ConsultationArticle setName(String name) {
            this.name = name;
            return this;
        }

        public ConsultationArticle setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public ConsultationArticle setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ConsultationArticle setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getShareFlag() {
            return shareFlag;
        }

        public ConsultationArticle setShareFlag(String shareFlag) {
            this.shareFlag = shareFlag;
            return this;
        }

        public String getLevel() {
            return level;
        }

        public ConsultationArticle setLevel(String level) {
            this.level = level;
            return this;
        }

        public String getCollectFlag() {
            return collectFlag;
        }

        public ConsultationArticle setCollectFlag(String collectFlag) {
            this.collectFlag = collectFlag;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public ConsultationArticle setDescription(String description) {
            this.description = description;
            return this;
        }

        public String getDocument() {
            return document;
        }

        public ConsultationArticle setDocument(String document) {
            this.document = document;
            return this;
        }
    }

    @Override
    public String toString() {
        // With schoolArticleVO null this prints "schoolArticleVO=null". Otherwise the nested part
        // is the class name and hash code from Object.toString, not the article fields.
        return "ConsultationArticleDetailsBean{" +
                "schoolArticleVO=" + schoolArticleVO +
                '}';
    }
}
