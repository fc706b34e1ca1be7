/*
 * Wraps a single article record in a nested schoolArticleVO object holding thirteen fields: text
 * values such as name, content, date, author, img and info, three string flags for collection,
 * sharing and viewing, and file data as one string plus two String arrays. Every setter on both
 * classes returns this, so values can be chained, and toString prints the wrapper together with
 * its nested object.
 */
package com.hb.android.http.response;

/**
 * 资讯-文章详情bean.
 *
 */
public final class ConsultationArticleDetailsBean {

    private schoolArticleVO schoolArticleVO;

    public ConsultationArticleDetailsBean.schoolArticleVO getSchoolArticleVO() {
        return schoolArticleVO;
    }

    public ConsultationArticleDetailsBean setSchoolArticleVO(schoolArticleVO schoolArticleVO) {
        this.schoolArticleVO = schoolArticleVO;
        return this;
    }

    @Override
    public String toString() {
        // schoolArticleVO does not override toString, so the nested object prints as its class
        // name com.hb.android.http.response.ConsultationArticleDetailsBean$schoolArticleVO, an @
        // sign and a hex hash code rather than its fields; when it is unset the output reads
        // schoolArticleVO=null.
        return "ConsultationArticleDetailsBean{" +
                "schoolArticleVO=" + schoolArticleVO +
                '}';
    }

    /**
     * Static, so it can be created on its own and attached through setSchoolArticleVO.
     */
    public static class schoolArticleVO{

        private String id;
        private String name;
        private String content;
        /**
         * An unparsed string, so sorting by it is only textual, which matches chronological order
         * only when every value uses the same fixed-width layout.
         */
        private String date;
        private String author;
        /**
         * Held alongside the two arrays; nothing here keeps this string in step with
         * articleFilesList or articleFilesNameList.
         */
        private String articleFiles;
        /**
         * Both arrays are stored and returned by reference without copying, so writing into an
         * array obtained from a getter changes this bean. Their lengths are never compared, so
         * check both lengths before reading one array at an index taken from the other.
         */
        private String[] articleFilesList;
        private String[] articleFilesNameList;
        private String isCollection;
        private String isShare;
        private String viewFlag;
        private String img;
        private String info;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getDate() {
            return date;
        }

        public String getAuthor() {
            return author;
        }

        public String getArticleFiles() {
            return articleFiles;
        }

        public String[] getArticleFilesList() {
            return articleFilesList;
        }

        public String[] getArticleFilesNameList() {
            return articleFilesNameList;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        public schoolArticleVO setId(String id) {
            this.id = id;
            return this;
        }

        public schoolArticleVO setName(String name) {
            this.name = name;
            return this;
        }

        public schoolArticleVO setContent(String content) {
            this.content = content;
            return this;
        }

        public schoolArticleVO setInfo(String info) {
            this.info = info;
            return this;
        }

        public schoolArticleVO setImg(String img) {
            this.img = img;
            return this;
        }


        public schoolArticleVO setDate(String date) {
            this.date = date;
            return this;
        }

        public schoolArticleVO setAuthor(String author) {
            this.author = author;
            return this;
        }

        public schoolArticleVO setArticleFiles(String articleFiles) {
            this.articleFiles = articleFiles;
            return this;
        }

        public schoolArticleVO setArticleFilesList(String[] articleFilesList) {
            this.articleFilesList = articleFilesList;
            return this;
        }

        public schoolArticleVO setArticleFilesNameList(String[] articleFilesNameList) {
            this.articleFilesNameList = articleFilesNameList;
            return this;
        }

        public schoolArticleVO setIsCollection(String isCollection) {
            this.isCollection = isCollection;
            return this;
        }

        public schoolArticleVO setIsShare(String isShare) {
            this.isShare = isShare;
            return this;
        }

        public schoolArticleVO setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
            return this;
        }
    }
}
