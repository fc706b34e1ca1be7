/*
 * Wraps one productDetailsVO holder carrying five String values and a list of modulesList entries,
 * each entry with nine String values and an int type. The nested classes are inner rather than
 * static, so a productDetailsVO can only be created through an existing ProductInfoBean, and a
 * modulesList only through an existing productDetailsVO. Every setter in the file returns this, so
 * calls can be chained at every level.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 产品详情
 */

public final class ProductInfoBean {

    /**
     * The field shares its name with its lowercase type; Java keeps field and type names in
     * separate namespaces, so this compiles and getProductDetailsVO returns the field.
     */
    private productDetailsVO productDetailsVO;

    public productDetailsVO getProductDetailsVO() {
        return productDetailsVO;
    }

    public ProductInfoBean setProductDetailsVO(productDetailsVO productDetailsVO) {
        this.productDetailsVO = productDetailsVO;
        return this;
    }

    /**
     * Not static: construction needs an enclosing instance, as in outer.new productDetailsVO(),
     * and each instance keeps a hidden reference to that outer ProductInfoBean.
     */
    public class productDetailsVO {
        private String details;
        private String id;
        private String img;
        /**
         * The field and its element type are both named modulesList; the getter returns this same
         * list object, not a copy.
         */
        private List<modulesList> modulesList;
        private String name;
        private String title;

        public String getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public List<modulesList> getModulesList() {
            return modulesList;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public productDetailsVO setDetails(String details) {
            this.details = details;
            return this;
        }

        public productDetailsVO setId(String id) {
            this.id = id;
            return this;
        }

        public productDetailsVO setImg(String img) {
            this.img = img;
            return this;
        }

        public productDetailsVO setModulesList(List<modulesList> modulesList) {
            this.modulesList = modulesList;
            return this;
        }

        public productDetailsVO setName(String name) {
            this.name = name;
            return this;
        }

        public productDetailsVO setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Also an inner class, one level deeper, so it needs a productDetailsVO instance to be
         * created, as in details.new modulesList().
         */
        public class modulesList {

            private String content;
            private String explain;
            private String iconImg;
            private String iconName;
            private String id;
            private String imgUrl;
            private String infor;
            private String pdf;
            /**
             * The only primitive field in the file, so an entry whose type was never set reports 0
             * rather than null; nothing here checks it against a set of allowed values.
             */
            private int type;
            private String videoUrl;

            public String getContent() {
                return content;
            }

            public String getExplain() {
                return explain;
            }

            public String getIconImg() {
                return iconImg;
            }

            public String getIconName() {
                return iconName;
            }

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getInfor() {
                return infor;
            }

            public String getPdf() {
                return pdf;
            }

            public int getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public modulesList setContent(String content) {
                this.content = content;
                return this;
            }

            public modulesList setExplain(String explain) {
                this.explain = explain;
                return this;
            }

            public modulesList setIconImg(String iconImg) {
                this.iconImg = iconImg;
                return this;
            }

            public modulesList setIconName(String iconName) {
                this.iconName = iconName;
                return this;
            }

            public modulesList setId(String id) {
                this.id = id;
                return this;
            }

            public modulesList setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
                return this;
            }

            public modulesList setInfor(String infor) {
                this.infor = infor;
                return this;
            }

            public modulesList setPdf(String pdf) {
                this.pdf = pdf;
                return this;
            }

            public modulesList setType(int type) {
                this.type = type;
                return this;
            }

            public modulesList setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
                return this;
            }
        }
    }
}
