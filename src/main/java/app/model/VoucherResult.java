/*
 * Holds a Voucher record in two independent slots, voucherVO and voucher, each with its own getter
 * and setter, so callers must read the one that was filled. A Voucher carries the voucher's
 * identity, validity dates, usage state, counts and holder details as text. It also holds a list
 * of VoucherRelevant entries, each describing one related item by name, type, branch, value, id
 * and description. Nothing here computes or validates these values, and every setter returns void.
 */
package app.model;

import java.util.List;

public class VoucherResult {

    /**
     * Null until setVoucherVO runs, and unrelated to the voucher field declared at the end of the
     * class.
     */
    private Voucher voucherVO;

    public Voucher getVoucherVO() {
        return voucherVO;
    }

    public void setVoucherVO(Voucher voucherVO) {
        this.voucherVO = voucherVO;
    }

    public static class Voucher {

        private String content;
        /**
         * email, memberNo and realName hold the holder's details as the text given, with no
         * formatting applied.
         */
        private String email;
        /**
         * startDate, endDate and useDate are kept as strings, so comparing them as dates requires
         * parsing. String order matches date order only for fixed-width formats such as
         * yyyy-MM-dd.
         */
        private String endDate;
        private String img;
        private String info;
        private String memberNo;
        private String name;
        /**
         * num and numTotal are both text, and nothing here relates them, so any arithmetic between
         * them needs parsing first.
         */
        private String num;
        private String numTotal;
        private String realName;
        private String register;
        /**
         * setRelevantList stores the caller's list reference, so later edits to that list show
         * through getRelevantList.
         */
        private List<VoucherRelevant> relevantList;
        private String startDate;
        private String type;
        private String typeName;
        private String useDate;
        private String useFlag;
        private String voucherId;

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public void setRelevantList(List<VoucherRelevant> relevantList) {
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

        public String getContent() {
            return content;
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

        public List<VoucherRelevant> getRelevantList() {
            return relevantList;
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

        public void setContent(String content) {
            this.content = content;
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

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Nested inside Voucher, so code outside refers to it as
         * VoucherResult.Voucher.VoucherRelevant.
         */
        public static class VoucherRelevant {

            private String name;
            private String type;
            private String typeBranch;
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

            /**
             * Added fields of the same entry; relevantId is separate from type and typeValue.
             */
            private String relevantId;
            private String description;

            public String getRelevantId() {
                return relevantId;
            }

            public void setRelevantId(String relevantId) {
                this.relevantId = relevantId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * Second slot of the same type, independent of voucherVO, so getVoucher returns null if only
     * setVoucherVO was used.
     */
    private Voucher voucher;

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
