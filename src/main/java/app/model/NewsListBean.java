/*
 * Holds a list of News items, each carrying display fields for one entry as Strings: name,
 * summary, image links, dates, view count and flags. getList returns null until setList is called,
 * and the list is kept by reference.
 */
package app.model;

import java.util.List;

/**
 * 接口返回数据为集合
 */
public final class NewsListBean {

    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }

    public static class News {
        /**
         * createDate and time are separate fields with no conversion between them, so a caller
         * must choose which one to show.
         */
        private String createDate;
        private String id;
        /**
         * img and imageUrl are also independent, and setting one leaves the other null.
         */
        private String img;
        private String info;
        private String isCollection;
        private String isNew;
        private String name;
        /**
         * A view count stored as a String, so parse it before arithmetic and treat null as unset.
         */
        private String viewFlag;
        private String imageUrl;
        private String time;

        public String getCreateDate() {
            return createDate;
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

        public String getIsNew() {
            return isNew;
        }

        public String getName() {
            return name;
        }

        public String getViewFlag() {
            return viewFlag;
        }

        /**
         * The only News setter that returns the instance. new News().setCreateDate(d).setId(i)
         * works, but nothing can be chained after a void setter.
         */
        public News setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setViewFlag(String viewFlag) {
            this.viewFlag = viewFlag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
