/*
 * Carries a list of featured product records, each holding ten String fields, as a plain holder
 * with no validation or derived values. FeaturedProductList keeps only the list reference and
 * returns this from setList; FeaturedProduct returns this from every setter so a record can be
 * filled in one chain. The ten fields match the first ten of ProductList.Product, which adds
 * status, imageUrl and info, but no code converts between the two types. Unset fields read as
 * null.
 */
package app.model;

import java.util.List;

public final class FeaturedProductList {
    /**
     * Null until setList is called; getList returns the stored reference unchanged.
     */
    private List<FeaturedProduct> list;

    public List<FeaturedProduct> getList() {
        return list;
    }

    /**
     * Returns this, so the list can be set within a chain on the outer object.
     */
    public FeaturedProductList setList(List<FeaturedProduct> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so Java source must create each FeaturedProduct through an
     * enclosing FeaturedProductList instance (outer.new FeaturedProduct()).
     */
    public class FeaturedProduct {
        private String companyImg;
        private String details;
        private String id;
        private String img;
        private String name;
        private String nameInfo;
        private String productInfor;
        private String productView;
        /**
         * saleStatus is free text; no set of allowed values is enforced here, so readers must
         * handle any String or null.
         */
        private String saleStatus;
        private String title;

        public String getCompanyImg() {
            return companyImg;
        }

        public String getDetails() {
            return details;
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

        public String getNameInfo() {
            return nameInfo;
        }

        public String getProductInfor() {
            return productInfor;
        }

        public String getProductView() {
            return productView;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns this like every FeaturedProduct setter, for example
         * p.setId("3").setName("n").setImg("u") in one expression.
         */
        public FeaturedProduct setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
            return this;
        }

        public FeaturedProduct setDetails(String details) {
            this.details = details;
            return this;
        }

        public FeaturedProduct setId(String id) {
            this.id = id;
            return this;
        }

        public FeaturedProduct setImg(String img) {
            this.img = img;
            return this;
        }

        public FeaturedProduct setName(String name) {
            this.name = name;
            return this;
        }

        public FeaturedProduct setNameInfo(String nameInfo) {
            this.nameInfo = nameInfo;
            return this;
        }

        public FeaturedProduct setProductInfor(String productInfor) {
            this.productInfor = productInfor;
            return this;
        }

        public FeaturedProduct setProductView(String productView) {
            this.productView = productView;
            return this;
        }

        public FeaturedProduct setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
            return this;
        }

        public FeaturedProduct setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
