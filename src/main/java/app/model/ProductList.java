/*
 * Holds a list whose elements are CompanyListResponse.Company records, and declares a Product
 * inner class with thirteen String fields. setList returns this, as does every Product setter, so
 * both can be filled with chains. Product's first ten fields match
 * FeaturedProductList.FeaturedProduct, and it adds status, imageUrl and info, with no code
 * converting between the types. Every field is null until set.
 */
package app.model;

import java.util.List;

public final class ProductList {
    /**
     * Elements are CompanyListResponse.Company, itself a non-static inner class, so Java source
     * creating them needs an enclosing CompanyListResponse instance.
     */
    private List<CompanyListResponse.Company> list;

    public List<CompanyListResponse.Company> getList() {
        return list;
    }

    /**
     * Returns this and stores the given reference without copying, so later changes through that
     * reference show up in getList.
     */
    public ProductList setList(List<CompanyListResponse.Company> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so Java source must create each Product through an enclosing
     * ProductList instance (outer.new Product()).
     */
    public class Product {
        private String companyImg;
        private String details;
        private String id;
        private String img;
        private String name;
        private String nameInfo;
        private String productInfor;
        private String productView;
        private String saleStatus;
        private String title;
        /**
         * status is independent of saleStatus, imageUrl of img, and info of nameInfo and
         * productInfor; writing one leaves its look-alike unchanged.
         */
        private String status;
        private String imageUrl;
        private String info;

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
         * Returns this like every Product setter, for example
         * p.setId("4").setTitle("t").setStatus("s") in one expression.
         */
        public Product setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
            return this;
        }

        public Product setDetails(String details) {
            this.details = details;
            return this;
        }

        public Product setId(String id) {
            this.id = id;
            return this;
        }

        public Product setImg(String img) {
            this.img = img;
            return this;
        }

        public Product setName(String name) {
            this.name = name;
            return this;
        }

        public Product setNameInfo(String nameInfo) {
            this.nameInfo = nameInfo;
            return this;
        }

        public Product setProductInfor(String productInfor) {
            this.productInfor = productInfor;
            return this;
        }

        public Product setProductView(String productView) {
            this.productView = productView;
            return this;
        }

        public Product setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
            return this;
        }

        public Product setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Added alongside saleStatus; callers must pick which of the two they read, since the
         * class never copies one into the other.
         */
        public String getStatus() {
            return status;
        }

        public Product setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Product setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getInfo() {
            return info;
        }

        public Product setInfo(String info) {
            this.info = info;
            return this;
        }
    }
}
