/*
 * Holds the details of one voucher. The outer class wraps a single VoucherVOBean, which keeps the
 * voucher's text fields together with a list of RelevantListBean entries. Neither class implements
 * Serializable. Some setters return the bean itself for chaining and the rest return void, so only
 * those that return the bean can be strung together.
 */
package com.hb.android.http.response;

import java.util.List;

public class WelfareDetailsBean {
    /**
     * Null until setVoucherVO is called; check it before reading any voucher field.
     */
    private VoucherVOBean voucherVO;

    public VoucherVOBean getVoucherVO() {
        return voucherVO;
    }

    public void setVoucherVO(VoucherVOBean voucherVO) {
        this.voucherVO = voucherVO;
    }

    public static class VoucherVOBean {
        private String id;
        private String email;
        private String name;
        private String typeName;
        private String content;
        private String info;
        private String img;
        private String register;
        /**
         * startDate, endDate and useDate are plain strings. This class neither parses them nor
         * checks that endDate comes after startDate, so callers comparing dates must parse them
         * first.
         */
        private String startDate;
        private String endDate;
        private String type;
        private String useDate;
        /**
         * useFlag is text, so a test against it must compare strings with equals rather than ==,
         * and an unset value is null.
         */
        private String useFlag;
        private String voucherId;
        /**
         * Null when never set, not an empty list, so code that loops over getRelevantList must
         * guard against null. The getter returns the stored list itself, so changes made through
         * it alter this bean.
         */
        private List<RelevantListBean> relevantList;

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

        public List<RelevantListBean> getRelevantList() {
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

        /**
         * setEmail, setId, setRegister, setTypeName and setUseFlag return this VoucherVOBean. A
         * call such as v.setId(a).setTypeName(b).setUseFlag(c) sets three fields in one
         * expression, while the other setters return void and end any chain.
         */
        public VoucherVOBean setEmail(String email) {
            this.email = email;
            return this;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public VoucherVOBean setId(String id) {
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

        public VoucherVOBean setRegister(String register) {
            this.register = register;
            return this;
        }

        public void setRelevantList(List<RelevantListBean> relevantList) {
            this.relevantList = relevantList;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public VoucherVOBean setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public VoucherVOBean setUseFlag(String useFlag) {
            this.useFlag = useFlag;
            return this;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        /**
         * One entry of relevantList. Each entry carries a name, a link and several type fields,
         * all strings and all null until set.
         */
        public static class RelevantListBean {
            private String link;
            private String name;
            private String toolType;
            private String type;
            /**
             * typeBranch and typeValue are stored next to type, and nothing here ties them
             * together or checks which combinations are allowed.
             */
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
             * setLink and setToolType return this entry for chaining, while setName, setType,
             * setTypeBranch and setTypeValue return void.
             */
            public RelevantListBean setLink(String link) {
                this.link = link;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public RelevantListBean setToolType(String toolType) {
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
