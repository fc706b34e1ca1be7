/*
 * Holds one daily greeting object plus a separate list of image entries. The top-level list uses
 * the nested ImgListBean type, which is also the element type of the greeting's own imgList, so
 * both lists hold the same kind of entry. Setters return void, so fields are filled one statement
 * at a time. Every field is null until set.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 每日签到bean
 */
public final class DaySignBean {

    private DayGreetVOBean dayGreetVO;
    /**
     * This list is separate from dayGreetVO.imgList. Nothing here copies one into the other or
     * keeps them in step.
     */
    private List<DayGreetVOBean.ImgListBean> list;

    public DayGreetVOBean getDayGreetVO() {
        return dayGreetVO;
    }

    public List<DayGreetVOBean.ImgListBean> getList() {
        return list;
    }

    public void setDayGreetVO(DayGreetVOBean dayGreetVO) {
        this.dayGreetVO = dayGreetVO;
    }

    public void setList(List<DayGreetVOBean.ImgListBean> list) {
        this.list = list;
    }

    public static class DayGreetVOBean {

        private String content;
        private String contentEn;
        /**
         * content, contentEn and contentF are three independent strings. The bean does not fall
         * back from one to another when one is empty or null.
         */
        private String contentF;
        private String img;
        private List<ImgListBean> imgList;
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

        public List<ImgListBean> getImgList() {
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

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * ImgListBean repeats the greeting's fields, but here imgList is a single String rather
         * than a list, so an entry cannot nest further entries.
         */
        public static class ImgListBean {

            private String content;
            private String contentEn;
            private String contentF;
            private String img;
            /**
             * This field has the same name as the outer List<ImgListBean> field but is typed
             * String. Code that moves data between the two levels cannot assign one to the other
             * directly.
             */
            private String imgList;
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
        }
    }
}
