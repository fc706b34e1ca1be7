/*
 * Carries a list of company records, each a Company object with eight String fields, as a plain
 * holder without validation or derived values. CompanyListResponse stores only the list reference,
 * which stays null until setList assigns it. Every setter on both classes returns this, so a
 * company can be built in one chained expression. ProductList also types its list with this
 * Company class.
 */
package app.model;

import java.util.List;

public final class CompanyListResponse {
    /**
     * Null until setList is called; the getter hands back the stored reference unchanged.
     */
    private List<Company> list;

    public List<Company> getList() {
        return list;
    }

    /**
     * Returns this, so the list can be set as part of a chain on the response.
     */
    public CompanyListResponse setList(List<Company> list) {
        this.list = list;
        return this;
    }

    /**
     * A non-static inner class, so in Java source each Company needs an enclosing
     * CompanyListResponse instance (outer.new Company()). All fields are Strings that start as
     * null; id is text here, so numeric ordering or lookup by number needs parsing by the caller.
     */
    public class Company {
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
         * Returns this like every setter in Company, for example
         * c.setId("7").setCompanyName("n").setLogoImg("u") in one expression.
         */
        public Company setCompanyDetailed(String companyDetailed) {
            this.companyDetailed = companyDetailed;
            return this;
        }

        public Company setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
            return this;
        }

        public Company setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Company setCompanyOthername(String companyOthername) {
            this.companyOthername = companyOthername;
            return this;
        }

        public Company setCompanyType(String companyType) {
            this.companyType = companyType;
            return this;
        }

        public Company setCompanyVersion(String companyVersion) {
            this.companyVersion = companyVersion;
            return this;
        }

        public Company setId(String id) {
            this.id = id;
            return this;
        }

        public Company setLogoImg(String logoImg) {
            this.logoImg = logoImg;
            return this;
        }
    }
}
