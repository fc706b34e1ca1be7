/*
 * Wraps the latest tax verification record as one IncomeWithdrawTaxVOBean of String fields. These
 * cover identity, contact, sex, marital status and spouse details, plus an id, a score and two
 * content texts. All setters return void, so values are set one statement at a time. The outer
 * getter returns null until setIncomeWithdrawTaxVO runs.
 */
package com.hb.android.http.response;

/**
 *    desc   : 最新的纳税认证资料
 */

public final class VerifiedBean {

    /**
     * Null until set; callers need a null check before reading any tax field.
     */
    private IncomeWithdrawTaxVOBean incomeWithdrawTaxVO;

    public IncomeWithdrawTaxVOBean getIncomeWithdrawTaxVO() {
        return incomeWithdrawTaxVO;
    }

    public void setIncomeWithdrawTaxVO(IncomeWithdrawTaxVOBean incomeWithdrawTaxVO) {
        this.incomeWithdrawTaxVO = incomeWithdrawTaxVO;
    }

    public static class IncomeWithdrawTaxVOBean {

        private String contentSure;
        private String contentTax;
        private String id;//最新认证信息id
        /**
         * Kept as text; arithmetic needs parsing, which throws NumberFormatException on null or
         * non-numeric values.
         */
        private String score;
        private String taxAddress;
        /**
         * Stored as given; this class performs no format or length check on the number.
         */
        private String taxIdNumber;
        /**
         * Free text with no link to the spouse fields; nothing here clears taxSpouseName or
         * taxSpouseIdNumber when the status changes.
         */
        private String taxMaritalStatus;
        private String taxMobile;
        private String taxName;//姓名
        /**
         * String flag, so compare with "0" or "1"; any other value, or null, matches neither.
         */
        private String taxSex;//性别 0男 1女
        private String taxSpouseIdNumber;//配偶身份证
        private String taxSpouseName;//配偶姓名

        /**
         * Getters return the stored value, or null for any field never set.
         */
        public String getContentSure() {
            return contentSure;
        }

        /**
         * Setters return void and copy nothing; each one replaces only its own field.
         */
        public void setContentSure(String contentSure) {
            this.contentSure = contentSure;
        }

        public String getContentTax() {
            return contentTax;
        }

        public void setContentTax(String contentTax) {
            this.contentTax = contentTax;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTaxAddress() {
            return taxAddress;
        }

        public void setTaxAddress(String taxAddress) {
            this.taxAddress = taxAddress;
        }

        public String getTaxIdNumber() {
            return taxIdNumber;
        }

        public void setTaxIdNumber(String taxIdNumber) {
            this.taxIdNumber = taxIdNumber;
        }

        public String getTaxMaritalStatus() {
            return taxMaritalStatus;
        }

        public void setTaxMaritalStatus(String taxMaritalStatus) {
            this.taxMaritalStatus = taxMaritalStatus;
        }

        public String getTaxMobile() {
            return taxMobile;
        }

        public void setTaxMobile(String taxMobile) {
            this.taxMobile = taxMobile;
        }

        public String getTaxName() {
            return taxName;
        }

        public void setTaxName(String taxName) {
            this.taxName = taxName;
        }

        public String getTaxSex() {
            return taxSex;
        }

        public void setTaxSex(String taxSex) {
            this.taxSex = taxSex;
        }

        public String getTaxSpouseIdNumber() {
            return taxSpouseIdNumber;
        }

        public void setTaxSpouseIdNumber(String taxSpouseIdNumber) {
            this.taxSpouseIdNumber = taxSpouseIdNumber;
        }

        public String getTaxSpouseName() {
            return taxSpouseName;
        }

        public void setTaxSpouseName(String taxSpouseName) {
            this.taxSpouseName = taxSpouseName;
        }
    }
}
