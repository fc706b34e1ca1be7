/*
 * Wraps one content record reachable through getDetail; the nested item holds text fields plus an
 * int id, and its title and time fields sit beside name and createDate as separate fields that
 * nothing copies between.
 */
package app.model;

public final class ContentDetail {

    private ContentDetailItem detail;

    public ContentDetailItem getDetail() {
        return detail;
    }

    public void setDetail(ContentDetailItem detail) {
        this.detail = detail;
    }

    public static class ContentDetailItem {
        private String content;
        private String createDate;
        /**
         * Primitive int, so an unset id reads as 0 rather than null, and a caller cannot tell a
         * missing id from a real 0.
         */
        private int id;
        private String img;
        private String name;

        public String getContent() {
            return this.content;
        }

        public String getCreateDate() {
            return this.createDate;
        }

        public int getId() {
            return this.id;
        }

        public String getImg() {
            return this.img;
        }

        public String getName() {
            return this.name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The only setter in this class that returns this, so it is the only one that can start a
         * chain.
         */
        public ContentDetailItem setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
