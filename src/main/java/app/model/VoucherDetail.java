/*
 * Holds one voucher's details as a VoucherInfo of String fields plus a list of RelevantVoucher
 * entries; the outer object only stores and returns the VoucherInfo reference. Dates, counts and
 * flags are all text, so comparisons and arithmetic need parsing by the caller. Nothing checks
 * that the counts or dates are consistent with each other.
 */
package app.model;

import java.util.List;

public class VoucherDetail {

    private VoucherInfo detail;

    public VoucherInfo getDetail() {
        return detail;
    }

    public void setDetail(VoucherInfo detail) {
        this.detail = detail;
    }

    public static class VoucherInfo {

        private String content;
        private String createDate;
        private String email;
        /**
         * endDate and startDate are text and never compared here. A string comparison orders them
         * correctly only when both share one zero-padded, year-first format.
         */
        private String endDate;
        private String img;
        private String info;
        /**
         * maxNum, num and numTotal are three separate counts kept as text. Arithmetic between
         * them, such as numTotal "10" minus num "3" giving 7, needs each value parsed first, and
         * Integer.parseInt throws NumberFormatException on null or empty text.
         */
        private String maxNum;
        private String memberNo;
        private String name;
        private String num;
        private String numTotal;
        private String realName;
        private String register;
        private String startDate;
        private String type;
        private String typeName;
        private String useDate;
        /**
         * Text rather than a boolean, and not derived from useDate. The two can disagree, so a
         * check should state which one it relies on.
         */
        private String useFlag;
        private String voucherId;
        /**
         * Holds whatever list reference was set, possibly null. The entries carry no link back to
         * this VoucherInfo.
         */
        private List<RelevantVoucher> relevantList;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEmail() {
            return email;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getNumTotal() {
            return numTotal;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegister() {
            return register;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUseDate() {
            return useDate;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public List<RelevantVoucher> getRelevantList() {
            return relevantList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        /**
         * Stores the caller's list itself, so later additions or removals on that list show
         * through getRelevantList.
         */
        public void setRelevantList(List<RelevantVoucher> relevantList) {
            this.relevantList = relevantList;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        /**
         * Four text fields with void setters and no reference to the VoucherInfo that holds it, so
         * the same object can sit in several lists at once.
         */
        public static class RelevantVoucher {

            private String name;
            private String type;
            private String typeBranch;
            /**
             * typeBranch and typeValue are free text. Nothing here restricts them or relates them
             * to type.
             */
            private String typeValue;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getTypeBranch() {
                return typeBranch;
            }

            public String getTypeValue() {
                return typeValue;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeBranch(String typeBranch) {
                this.typeBranch = typeBranch;
            }

            public void setTypeValue(String typeValue) {
                this.typeValue = typeValue;
            }
        }
    }
}
