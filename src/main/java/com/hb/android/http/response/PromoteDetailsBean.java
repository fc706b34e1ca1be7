/*
 * Holds one voucher record: a wrapper around a nested VoucherVOBean, which carries a list of
 * RelevantListBean entries. Every scalar value is kept as a String, including counts such as num
 * and numTotal and the three date fields, so callers must parse them before doing arithmetic or
 * date comparisons. Nothing is validated or defaulted, so any field that was never set reads back
 * as null, including voucherVO and relevantList.
 */
package com.hb.android.http.response;

import java.util.List;

public class PromoteDetailsBean {


    /**
     * Null until setVoucherVO is called, and getVoucherVO returns it as is, so callers reading
     * nested fields must check it first.
     */
    private VoucherVOBean voucherVO;

    public VoucherVOBean getVoucherVO() {
        return voucherVO;
    }

    public void setVoucherVO(VoucherVOBean voucherVO) {
        this.voucherVO = voucherVO;
    }

    /**
     * Plain holder for the voucher's fields; every setter here returns void, so the calls cannot
     * be chained.
     */
    public static class VoucherVOBean {

        private String voucherId;
        private String memberNo;
        private String img;
        private String type;
        private String typeName;
        private String name;
        private String info;
        private String content;
        /**
         * num and numTotal are text, so comparing them as strings misorders values:
         * "9".compareTo("10") is positive because '9' sorts after '1'. Parse them to numbers
         * first, allowing for null.
         */
        private String num;
        private String numTotal;
        private String useFlag;
        /**
         * useDate, startDate and endDate are unparsed Strings; no format or ordering between start
         * and end is enforced here.
         */
        private String useDate;
        private String startDate;
        private String endDate;
        private String realName;
        private String email;
        private String register;
        /**
         * The setter stores the caller's List reference and the getter hands back that same
         * reference with no copy, so changes made to the list from either side show up in this
         * object.
         */
        private List<RelevantListBean> relevantList;

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNumTotal() {
            return numTotal;
        }

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public List<RelevantListBean> getRelevantList() {
            return relevantList;
        }

        public void setRelevantList(List<RelevantListBean> relevantList) {
            this.relevantList = relevantList;
        }

        /**
         * Each related entry has four String fields of its own; its name and type are separate
         * from the outer voucher's name and type even though the field names match.
         */
        public static class RelevantListBean {

            private String typeValue;
            private String typeBranch;
            private String name;
            private String type;

            public String getTypeValue() {
                return typeValue;
            }

            public void setTypeValue(String typeValue) {
                this.typeValue = typeValue;
            }

            public String getTypeBranch() {
                return typeBranch;
            }

            public void setTypeBranch(String typeBranch) {
                this.typeBranch = typeBranch;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
