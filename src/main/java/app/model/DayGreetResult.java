/*
 * Nests a main DayGreet record and a separate list of DayGreetImage entries inside one result
 * object. DayGreet also carries its own imgList of the same entry type. Image entries can
 * therefore sit in two places, the outer list and dayGreetVO.imgList, and nothing here keeps them
 * in step. DayGreetImage repeats the text fields of DayGreet and adds an image field, but its
 * imgList is a single String rather than a list. All setters return void, so calls can't be
 * chained.
 */
package app.model;

import java.util.List;

public final class DayGreetResult {

    /**
     * Stays null until setDayGreetVO runs, so callers must check it before reading nested fields.
     */
    private DayGreet dayGreetVO;
    public DayGreet getDayGreetVO() {
        return dayGreetVO;
    }

    /**
     * Holds the caller's list reference itself. Later changes made through the caller's handle
     * show up here, and getList hands out the same list for in-place edits.
     */
    private List<DayGreet.DayGreetImage> list;

    public List<DayGreet.DayGreetImage> getList() {
        return list;
    }

    public void setDayGreetVO(DayGreet dayGreetVO) {
        this.dayGreetVO = dayGreetVO;
    }

    public void setList(List<DayGreet.DayGreetImage> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an instance can be created without any enclosing DayGreetResult.
     */
    public static class DayGreet {

        private String content;
        private  String contentEn;
        private String contentF;
        private String img;
        /**
         * Same element type as the outer list, but a separate reference; filling one leaves the
         * other null.
         */
        private List<DayGreetImage> imgList;

        private String thumbnail;

        public String getContent() {
            return content;
        }

        public String getContentEn() {
            return contentEn;
        }

        public String getContentF() {
            return contentF;
        }

        public String getImg() {
            return img;
        }

        public List<DayGreetImage> getImgList() {
            return imgList;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentEn(String contentEn) {
            this.contentEn = contentEn;
        }

        public void setContentF(String contentF) {
            this.contentF = contentF;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<DayGreetImage> imgList) {
            this.imgList = imgList;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Nested inside DayGreet, so code outside refers to it as DayGreet.DayGreetImage, as the
         * list types above do.
         */
        public static class DayGreetImage {

            private String content;
            private String contentEn;
            private String contentF;
            private String img;
            /**
             * A plain String here, although DayGreet's field with the same name is a List. Code
             * moving data between the two levels can't copy this field directly.
             */
            private String imgList;
            private String thumbnail;
            /**
             * Separate from img; setting one leaves the other untouched, and a reader must pick
             * whichever its source filled.
             */
            private String image;

            public String getContent() {
                return content;
            }

            public String getContentEn() {
                return contentEn;
            }

            public String getContentF() {
                return contentF;
            }

            public String getImg() {
                return img;
            }

            public String getImgList() {
                return imgList;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentEn(String contentEn) {
                this.contentEn = contentEn;
            }

            public void setContentF(String contentF) {
                this.contentF = contentF;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setImgList(String imgList) {
                this.imgList = imgList;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

    }

}
