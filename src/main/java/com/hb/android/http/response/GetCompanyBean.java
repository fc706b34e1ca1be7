/*
 * Wraps a list of company entries, each holding eight String fields, with a chainable setter on
 * the wrapper and on every entry. The wrapper keeps the List it is given by reference, so changes
 * to the list returned by getList are seen by the wrapper.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetCompanyBean {

    /**
     * Null until setList runs. The element type is the inner class below, not java.util.List.
     */
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public GetCompanyBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * Declared without static, so it is an inner class. Each instance is tied to an enclosing
     * GetCompanyBean and is constructed through one, as in holder.new list(). The entry class in
     * GetCompanyAddIsSelectedBean is static instead and also carries a selection flag.
     */
    public class list {

        private String companyDetailed;
        private String companyIntroduction;
        private String companyName;
        private String companyOthername;
        private String companyType;
        private String companyVersion;
        private String id;
        private String logoImg;

        public String getCompanyDetailed() {
            return companyDetailed;
        }

        public String getCompanyIntroduction() {
            return companyIntroduction;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyOthername() {
            return companyOthername;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getCompanyVersion() {
            return companyVersion;
        }

        public String getId() {
            return id;
        }

        public String getLogoImg() {
            return logoImg;
        }

        /**
         * All eight entry setters return the entry, so values can be set in one chain such as
         * e.setId(a).setCompanyName(b).
         */
        public list setCompanyDetailed(String companyDetailed) {
            this.companyDetailed = companyDetailed;
            return this;
        }

        public list setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
            return this;
        }

        public list setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public list setCompanyOthername(String companyOthername) {
            this.companyOthername = companyOthername;
            return this;
        }

        public list setCompanyType(String companyType) {
            this.companyType = companyType;
            return this;
        }

        public list setCompanyVersion(String companyVersion) {
            this.companyVersion = companyVersion;
            return this;
        }

        public list setId(String id) {
            this.id = id;
            return this;
        }

        public list setLogoImg(String logoImg) {
            this.logoImg = logoImg;
            return this;
        }
    }
}
