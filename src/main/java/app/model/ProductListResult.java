/*
 * Wraps a list of ProductItem entries. Each ProductItem has fifteen fields with a getter and a
 * void setter; all are Strings except sort, which is an int. Because sort is a primitive, an item
 * whose sort was never set reads as 0, not null. Such an item can't be told apart from one
 * explicitly set to 0.
 */
package app.model;

import java.util.List;

public final class ProductListResult {

    /**
     * Holds the caller's list reference itself. Edits made through either handle are seen by both,
     * and getList returns null until setList runs.
     */
    private List<ProductItem> list;

    public List<ProductItem> getList() {
        return list;
    }

    public void setList(List<ProductItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be built independently and then passed to setList.
     */
    public static class ProductItem {

        private String content;
        private String id;
        private String img;
        /**
         * img, imgBig and imgTop are three independent image strings; nothing falls back from one
         * to another when one is empty.
         */
        private String imgBig;
        private String imgTop;
        /**
         * isTop is a String, separate from imgTop. Any check on it is a text comparison.
         */
        private String isTop;
        private String maxNum;
        private String name;
        private String octopusUrl;
        private String price;
        private String productSpec;
        private String productType;
        private String rebates;
        /**
         * Sorting items by this value, for example with
         * Comparator.comparingInt(ProductItem::getSort), puts unset items first. Sort values 3,
         * unset and 1 end up in the order unset(0), 1, 3, and List.sort keeps equal values in
         * their existing order.
         */
        private int sort;
        private String status;



        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setRebates(String rebates) {
            this.rebates = rebates;
        }

        /**
         * Takes an int, so a value that arrives as text must be converted before this call.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgBig() {
            return imgBig;
        }

        public String getImgTop() {
            return imgTop;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getName() {
            return name;
        }

        public String getOctopusUrl() {
            return octopusUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public String getProductType() {
            return productType;
        }

        public String getRebates() {
            return rebates;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgBig(String imgBig) {
            this.imgBig = imgBig;
        }

        public void setImgTop(String imgTop) {
            this.imgTop = imgTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOctopusUrl(String octopusUrl) {
            this.octopusUrl = octopusUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

    }

}
