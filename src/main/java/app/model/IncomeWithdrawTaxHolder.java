/*
 * Wraps one WithdrawTaxInfo, a flat record of text fields for a withdrawal's tax details such as
 * name, ID number, mobile, address, marital status and spouse data, plus two content texts and a
 * score. The holder only stores and returns the reference. The nested record is static, so it can
 * be built and filled before being attached. No method validates, trims or formats any value, so
 * empty or null strings pass through unchanged.
 */
package app.model;

public final class IncomeWithdrawTaxHolder {
    private WithdrawTaxInfo incomeWithdrawTaxVO;

    public WithdrawTaxInfo getIncomeWithdrawTaxVO() {
        return incomeWithdrawTaxVO;
    }

    public void setIncomeWithdrawTaxVO(WithdrawTaxInfo incomeWithdrawTaxVO) {
        this.incomeWithdrawTaxVO = incomeWithdrawTaxVO;
    }

    public static class WithdrawTaxInfo {

        /**
         * contentSure and contentTax are distinct texts with their own setters; assigning one
         * leaves the other as it was.
         */
        private String contentSure;
        private String contentTax;
        private String id;
        /**
         * score is text, not a number; a caller needing arithmetic must parse it and handle a null
         * or non-numeric value itself.
         */
        private String score;
        private String taxAddress;
        private String taxIdNumber;
        /**
         * Marital status and the two spouse fields are independent: setting a status does not
         * clear or require the spouse name or ID number, so callers must keep them consistent
         * themselves.
         */
        private String taxMaritalStatus;
        private String taxMobile;
        private String taxName;
        private String taxSex;
        private String taxSpouseIdNumber;
        private String taxSpouseName;

        public String getContentSure() {
            return contentSure;
        }

        public String getContentTax() {
            return contentTax;
        }

        public String getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public String getTaxAddress() {
            return taxAddress;
        }

        /**
         * The ID number is stored verbatim; like every field here it gets no format or length
         * check before being kept.
         */
        public String getTaxIdNumber() {
            return taxIdNumber;
        }

        public String getTaxMaritalStatus() {
            return taxMaritalStatus;
        }

        public String getTaxMobile() {
            return taxMobile;
        }

        public String getTaxName() {
            return taxName;
        }

        public String getTaxSex() {
            return taxSex;
        }

        public String getTaxSpouseIdNumber() {
            return taxSpouseIdNumber;
        }

        public String getTaxSpouseName() {
            return taxSpouseName;
        }

        public void setContentSure(String contentSure) {
            this.contentSure = contentSure;
        }

        public void setContentTax(String contentTax) {
            this.contentTax = contentTax;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTaxAddress(String taxAddress) {
            this.taxAddress = taxAddress;
        }

        public void setTaxIdNumber(String taxIdNumber) {
            this.taxIdNumber = taxIdNumber;
        }

        public void setTaxMaritalStatus(String taxMaritalStatus) {
            this.taxMaritalStatus = taxMaritalStatus;
        }

        public void setTaxMobile(String taxMobile) {
            this.taxMobile = taxMobile;
        }

        public void setTaxName(String taxName) {
            this.taxName = taxName;
        }

        public void setTaxSex(String taxSex) {
            this.taxSex = taxSex;
        }

        public void setTaxSpouseIdNumber(String taxSpouseIdNumber) {
            this.taxSpouseIdNumber = taxSpouseIdNumber;
        }

        public void setTaxSpouseName(String taxSpouseName) {
            this.taxSpouseName = taxSpouseName;
        }

        private String points;
        private String name;
        private String idNumber;
        private String phone;
        private String content;

        public String getPoints() {
            return points;
        }

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }
    }
}
