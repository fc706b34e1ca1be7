/*
 * Wraps a single book detail record: the outer class holds one BookDetail, and that record keeps
 * two groups of text fields. The first ten fields are declared together at the top, and ten more
 * are declared after the first group's accessors. Every value is a string passed through
 * unchanged, so prices and flags are never parsed or checked here, and each field stays null until
 * its setter is called. Callers reach the record through getDetail, which returns null when no
 * detail has been set.
 */
package app.model;

/**
 * 电子书
 * */
public final class BookDetailResult {
    /**
     * Single nested record; setDetail replaces the whole object rather than merging fields into
     * it.
     */
    private BookDetail detail;

    public BookDetail getDetail() {
        return detail;
    }

    public void setDetail(BookDetail detail) {
        this.detail = detail;
    }

    public static class BookDetail {
        /**
         * First field group. Fields such as content, fileUrl, img and name sit beside later fields
         * such as pdfUrl, image, title and cover, but each is stored separately, so setting one
         * never fills another.
         */
        private String content, download, electronic, electronicPrice, fileUrl, id, img, name, paper, paperPrice;

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * setDownload, setElectronicPrice and setId return this for chaining, while the remaining
         * setters return nothing, so only these three can continue a chain.
         */
        public BookDetail setDownload(String download) {
            this.download = download;
            return this;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public BookDetail setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
            return this;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public BookDetail setId(String id) {
            this.id = id;
            return this;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        /**
         * Second field group; each field has a plain getter and a void setter, so none of these
         * setters can be chained.
         */
        private String status;
        private String pdfUrl;
        private String image;
        private String title;
        private String price;
        private String cover;
        private String courseFlag;
        private String coursePrice;
        private String ebookFlag;
        private String ebookPrice;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCourseFlag() {
            return courseFlag;
        }

        public void setCourseFlag(String courseFlag) {
            this.courseFlag = courseFlag;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getEbookFlag() {
            return ebookFlag;
        }

        public void setEbookFlag(String ebookFlag) {
            this.ebookFlag = ebookFlag;
        }

        public String getEbookPrice() {
            return ebookPrice;
        }

        public void setEbookPrice(String ebookPrice) {
            this.ebookPrice = ebookPrice;
        }
    }
}
