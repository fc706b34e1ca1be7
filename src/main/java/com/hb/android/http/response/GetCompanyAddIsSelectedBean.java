/*
 * Wraps a list of company entries and gives each entry a selection flag that starts false. The
 * wrapper stores whatever List it is given and returns that same object, so adding to or removing
 * from the returned list changes the wrapper's contents. Each entry holds eight String fields plus
 * the boolean, and every entry setter returns the entry so calls can be chained.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetCompanyAddIsSelectedBean {

    /**
     * Null until setList is called, so callers iterating it must check for null first.
     */
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public GetCompanyAddIsSelectedBean setList(List<list> list) {
        this.list = list;
        return this;
    }

    /**
     * Static nested class named in lower case. List<list> in the outer class refers to this class,
     * not to java.util.List.
     */
    public static class list {
        private String companyDetailed;
        private String companyIntroduction;
        private String companyName;
        private String companyOthername;
        private String companyType;
        private String companyVersion;
        private String id;
        private String logoImg;
        /**
         * Starts false on every new entry. It is changed only by setSelected and read only by
         * isSelected, and nothing in this class resets it.
         */
        private boolean isSelected = false;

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

        public boolean isSelected() {
            return isSelected;
        }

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

        /**
         * Writes the field by its bare name because the parameter is called selected, not
         * isSelected, so no this. prefix is needed.
         */
        public list setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }
    }
}
