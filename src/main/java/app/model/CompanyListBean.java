/*
 * Wraps a list of company entries. Each entry carries descriptive strings plus a boolean selection
 * flag that starts false. Every setter, on the holder and on the entry, returns its own object, so
 * values can be chained, e.g. new CompanyItem().setCompanyName(n).setSelected(true).
 */
package app.model;

import java.util.List;

public final class CompanyListBean {

    private List<CompanyItem> list;

    public List<CompanyItem> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getList. A null argument is stored as null.
     */
    public CompanyListBean setList(List<CompanyItem> list) {
        this.list = list;
        return this;
    }

    /**
     * Plain holder for one company. The id is a String, so ids compare as text: "3" and "03" are
     * different values.
     */
    public static class CompanyItem {
        private String logoImg;//": "myCompanyList/1/2019030607402359306.png",
        private String companyIntroduction;// ": "test",
        private String companyType;// ": " ",
        private String companyDetailed;//": "CSS2是xxxxxx",
        private String companyVersion;//": "VIP",
        private String companyName;// ": "CSS",
        private String id;//": 3,
        private String companyOthername;//": "cs2"

        /**
         * Not part of the listed data fields; this is a local selection state. It is false on
         * creation and is assigned only by setSelected.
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

        /** 同 {@link #getCompanyName()} */
        public String getName() {
            return companyName;
        }

        /** 简称，同 {@link #getCompanyOthername()} */
        public String getShortName() {
            return companyOthername;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public CompanyItem setCompanyDetailed(String companyDetailed) {
            this.companyDetailed = companyDetailed;
            return this;
        }

        public CompanyItem setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
            return this;
        }

        public CompanyItem setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public CompanyItem setCompanyOthername(String companyOthername) {
            this.companyOthername = companyOthername;
            return this;
        }

        public CompanyItem setCompanyType(String companyType) {
            this.companyType = companyType;
            return this;
        }

        public CompanyItem setCompanyVersion(String companyVersion) {
            this.companyVersion = companyVersion;
            return this;
        }

        public CompanyItem setId(String id) {
            this.id = id;
            return this;
        }

        public CompanyItem setLogoImg(String logoImg) {
            this.logoImg = logoImg;
            return this;
        }

        public CompanyItem setSelected(boolean selected) {
            // Assigns the flag directly and returns the item, so a toggle can sit in a chain, e.g.
            // item.setSelected(!item.isSelected()).
            isSelected = selected;
            return this;
        }
    }
}
