/*
 * Wraps one course material record in a nested DetailBean reached through getDetail, which returns
 * null until setDetail runs. DetailBean repeats the fields of CourseMaterialsBean but has download
 * in place of introduce. The two types are unrelated, so converting between them means copying
 * each field by hand.
 */
package com.hb.android.http.response;

public final class CourseMaterialsDetailsBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static, so a DetailBean can be built on its own and attached with setDetail.
     */
    public static class DetailBean {

        private String id;
        private String content;
        private String img;
        private String name;
        private String paper;
        private String electronic;
        private String paperPrice;
        private String electronicPrice;
        /**
         * Nothing here relates download to fileUrl; each is set and read independently.
         */
        private String download;
        private String fileUrl;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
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

        public String getElectronic() {
            return electronic;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getDownload() {
            return download;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * setId, setElectronicPrice and setDownload return this; the rest return void, so a chain
         * can only continue through those three, and any void setter must come last.
         */
        public DetailBean setId(String id) {
            this.id = id;
            return this;
        }

        public void setContent(String content) {
            this.content = content;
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

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public DetailBean setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
            return this;
        }

        public DetailBean setDownload(String download) {
            this.download = download;
            return this;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

}
