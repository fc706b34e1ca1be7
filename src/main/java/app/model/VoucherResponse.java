/*
 * Wraps one VoucherDetail, which describes a voucher with fourteen String fields and a list of
 * VoucherRelevant entries, each holding six Strings. All data is stored as given with no parsing,
 * so dates and flags stay text for the caller to interpret. Setter styles are mixed: some setters
 * return this and others return void, as noted on each nested class. VoucherResponse is not final,
 * unlike the other model classes in this package, so it can be subclassed.
 */
package app.model;

import java.util.List;

public class VoucherResponse {
    /**
     * Null until setVoucherVO runs; callers must check it before reading any voucher field.
     */
    private VoucherDetail voucherVO;

    public VoucherDetail getVoucherVO() {
        return voucherVO;
    }

    public void setVoucherVO(VoucherDetail voucherVO) {
        this.voucherVO = voucherVO;
    }

    /**
     * A static nested class, so it can be created with new VoucherResponse.VoucherDetail().
     * setTypeName, setUseFlag, setEmail, setId and setRegister return this; all other setters
     * return void.
     */
    public static class VoucherDetail {
        private String content;
        private String email;
        /**
         * endDate, startDate and useDate are plain Strings; comparing or checking them against the
         * current time requires the caller to parse them first.
         */
        private String endDate;
        private String id;
        private String img;
        private String info;
        private String name;
        private String register;
        /**
         * Holds VoucherRelevant entries and is null until setRelevantList runs, so iterating
         * callers must check for null as well as empty.
         */
        private List<VoucherRelevant> relevantList;
        private String startDate;
        private String type;
        private String typeName;
        private String useDate;
        /**
         * A String, not a boolean, so callers compare it with the text values in use.
         */
        private String useFlag;
        private String voucherId;

        /**
         * Returns this, so d.setTypeName("t").setUseFlag("u") chains, while setUseDate between
         * them would end the chain.
         */
        public VoucherDetail setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Returns void, so it must be called as its own statement.
         */
        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public VoucherDetail setUseFlag(String useFlag) {
            this.useFlag = useFlag;
            return this;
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

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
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

        public VoucherDetail setEmail(String email) {
            this.email = email;
            return this;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns this; id and voucherId are separate fields and setting one leaves the other
         * unchanged.
         */
        public VoucherDetail setId(String id) {
            this.id = id;
            return this;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public VoucherDetail setRegister(String register) {
            this.register = register;
            return this;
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

        /**
         * A static nested class of six String fields; setLink and setToolType return this, while
         * setName, setType, setTypeBranch and setTypeValue return void and cannot continue a
         * chain.
         */
        public static class VoucherRelevant {
            private String link;
            private String name;
            private String toolType;
            private String type;
            private String typeBranch;
            private String typeValue;

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getToolType() {
                return toolType;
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

            /**
             * Returns this, so r.setLink("l").setToolType("t") works as one expression.
             */
            public VoucherRelevant setLink(String link) {
                this.link = link;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public VoucherRelevant setToolType(String toolType) {
                this.toolType = toolType;
                return this;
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
