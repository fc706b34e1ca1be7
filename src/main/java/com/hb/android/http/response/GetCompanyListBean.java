/*
 * Wraps a list of items that each hold ten String fields with chainable setters, and the wrapper
 * itself has one chainable setter. Nothing is computed: getters return exactly what was last set,
 * or null for any field never set. The list is stored and returned by reference, so the wrapper
 * and its callers share one List object.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * Wrapper whose list holds the product items declared below (title, saleStatus, details and the
 * other product fields).
 */
public final class GetCompanyListBean {

    /**
     * Null until setList is called. The element type is the inner class below, not java.util.List.
     */
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public GetCompanyListBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing GetCompanyListBean and is
     * created through it, as in outer.new list().
     */
    public class list {

        /**
         * companyImg and img are separate fields, and setting one never changes the other.
         */
        private String companyImg;
        private String details;
        private String id;
        private String img;
        private String name;
        private String nameInfo;
        private String productInfor;
        private String productView;
        /**
         * saleStatus is free text. No set of allowed values is checked here, so any String,
         * including null, is accepted.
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

        public list setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
            return this;
        }

        public list setDetails(String details) {
            this.details = details;
            return this;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setImg(String img) {
            this.img = img;
            return this;
        }

        public list setName(String name) {
            this.name = name;
            return this;
        }

        public list setNameInfo(String nameInfo) {
            this.nameInfo = nameInfo;
            return this;
        }

        public list setProductInfor(String productInfor) {
            this.productInfor = productInfor;
            return this;
        }

        public list setProductView(String productView) {
            this.productView = productView;
            return this;
        }

        public list setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
            return this;
        }

        /**
         * Like every setter in this class, returns this, so a whole item can be filled in one
         * expression.
         */
        public list setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
