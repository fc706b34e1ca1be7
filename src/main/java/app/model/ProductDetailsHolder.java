/*
 * Describes a product's detail page: the holder keeps ProductDetailsVO references, and each
 * ProductDetailsVO holds text fields plus two lists of ProductModuleVO entries, modulesList and
 * files. Both nested classes are inner, not static, so a ProductDetailsVO needs an enclosing
 * holder instance and a ProductModuleVO needs an enclosing ProductDetailsVO, as in holder.new
 * ProductDetailsVO() and vo.new ProductModuleVO(). The holder keeps two separate slots,
 * productDetailsVO and details, each set on its own. Lists are stored by reference without
 * copying.
 */
package app.model;

import java.util.List;

public final class ProductDetailsHolder {
    private ProductDetailsVO productDetailsVO;

    public ProductDetailsVO getProductDetailsVO() {
        return productDetailsVO;
    }

    /**
     * Returns the holder for chaining; setDetails returns void, so it can only be the last call in
     * a chain.
     */
    public ProductDetailsHolder setProductDetailsVO(ProductDetailsVO productDetailsVO) {
        this.productDetailsVO = productDetailsVO;
        return this;
    }

    /**
     * As an inner class, each instance keeps a hidden reference to the holder that created it, so
     * that holder stays reachable as long as this object is.
     */
    public class ProductDetailsVO {

        private String details;
        private String id;
        private String img;

        /**
         * modulesList and files share the element type but are separate lists; setting one never
         * fills or clears the other, and each getter returns the stored reference or null.
         */
        private List<ProductModuleVO> modulesList;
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

        public List<ProductModuleVO> getModulesList() {
            return modulesList;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setters for details, id, img, modulesList, name and title return this, e.g.
         * vo.setId(a).setName(b).setModulesList(list); setImageUrl, setFiles and setContent return
         * void and end any chain.
         */
        public ProductDetailsVO setDetails(String details) {
            this.details = details;
            return this;
        }

        public ProductDetailsVO setId(String id) {
            this.id = id;
            return this;
        }

        public ProductDetailsVO setImg(String img) {
            this.img = img;
            return this;
        }

        public ProductDetailsVO setModulesList(List<ProductModuleVO> modulesList) {
            this.modulesList = modulesList;
            return this;
        }

        public ProductDetailsVO setName(String name) {
            this.name = name;
            return this;
        }

        public ProductDetailsVO setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Inner class of ProductDetailsVO, so each module is created from a specific detail object
         * and holds a reference to it.
         */
        public class ProductModuleVO {

            private String content;
            private String explain;
            private String iconImg;
            private String iconName;
            private String id;
            private String imgUrl;
            private String infor;
            /**
             * pdf and pdfUrl are two distinct fields, as are infor and infoUrl; each is set
             * separately and none is derived from another.
             */
            private String pdf;
            /**
             * type is the only int field in this model; it starts at 0, not null, so a module
             * whose type was never set reads as 0.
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

            /**
             * Setters for the first ten fields return the module for chaining; setPdfUrl,
             * setInfoUrl and setTitle return void.
             */
            public ProductModuleVO setContent(String content) {
                this.content = content;
                return this;
            }

            public ProductModuleVO setExplain(String explain) {
                this.explain = explain;
                return this;
            }

            public ProductModuleVO setIconImg(String iconImg) {
                this.iconImg = iconImg;
                return this;
            }

            public ProductModuleVO setIconName(String iconName) {
                this.iconName = iconName;
                return this;
            }

            public ProductModuleVO setId(String id) {
                this.id = id;
                return this;
            }

            public ProductModuleVO setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
                return this;
            }

            public ProductModuleVO setInfor(String infor) {
                this.infor = infor;
                return this;
            }

            public ProductModuleVO setPdf(String pdf) {
                this.pdf = pdf;
                return this;
            }

            public ProductModuleVO setType(int type) {
                this.type = type;
                return this;
            }

            public ProductModuleVO setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
                return this;
            }

            private String pdfUrl;
            private String infoUrl;
            private String title;

            public String getPdfUrl() {
                return pdfUrl;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public String getInfoUrl() {
                return infoUrl;
            }

            public void setInfoUrl(String infoUrl) {
                this.infoUrl = infoUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        private String imageUrl;
        private List<ProductModuleVO> files;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<ProductModuleVO> getFiles() {
            return files;
        }

        public void setFiles(List<ProductModuleVO> files) {
            this.files = files;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A second ProductDetailsVO slot next to productDetailsVO; the two are independent and may
     * hold different objects, or one may stay null.
     */
    private ProductDetailsVO details;

    public ProductDetailsVO getDetails() {
        return details;
    }

    public void setDetails(ProductDetailsVO details) {
        this.details = details;
    }
}
