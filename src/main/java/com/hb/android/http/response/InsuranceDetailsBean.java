/*
 * Carries a list of entries from a response: the outer bean holds a List of its inner class list,
 * and each entry is a set of string fields. At both levels, the setters return the object for
 * chaining, and the getters return stored references unchanged.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 保险列表
 */
public final class InsuranceDetailsBean {

    /**
     * The field and its element type share the name list; the accessors write
     * InsuranceDetailsBean.list to name the type explicitly, and the stored List is neither copied
     * nor checked for null.
     */
    private List<list> list;

    public List<InsuranceDetailsBean.list> getList() {
        return list;
    }

    public InsuranceDetailsBean setList(List<InsuranceDetailsBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class: every entry holds a hidden reference to an enclosing
     * InsuranceDetailsBean and can only be created through one, as outer.new list(), not with new
     * InsuranceDetailsBean.list() from static code.
     */
    public class list {

        private String companyImg;
        private String details;
        private String id;
        private String img;
        private String name;
        private String nameInfo;
        private String productInfor;
        private String productView;
        /**
         * saleStatus is a string, so status checks compare text and must allow for null when the
         * field was not set.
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

        public InsuranceDetailsBean.list setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
            return this;
        }

        public InsuranceDetailsBean.list setDetails(String details) {
            this.details = details;
            return this;
        }

        public InsuranceDetailsBean.list setId(String id) {
            this.id = id;
            return this;
        }

        public InsuranceDetailsBean.list setImg(String img) {
            this.img = img;
            return this;
        }

        public InsuranceDetailsBean.list setName(String name) {
            this.name = name;
            return this;
        }

        public InsuranceDetailsBean.list setNameInfo(String nameInfo) {
            this.nameInfo = nameInfo;
            return this;
        }

        public InsuranceDetailsBean.list setProductInfor(String productInfor) {
            this.productInfor = productInfor;
            return this;
        }

        public InsuranceDetailsBean.list setProductView(String productView) {
            this.productView = productView;
            return this;
        }

        public InsuranceDetailsBean.list setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
            return this;
        }

        public InsuranceDetailsBean.list setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
