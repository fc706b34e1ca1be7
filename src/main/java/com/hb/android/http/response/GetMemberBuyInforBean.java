/*
 * Holds one member record, which in turn holds a list of entries that each have an end date, a
 * name and a type. The outer field is null until setBuyHomeMember is called, and buyList is null
 * until setBuyList is called. Code walking from the holder down to an entry therefore needs a null
 * check at both levels. Dates, score and level are all Strings, stored exactly as given, with no
 * parsing or comparison here.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetMemberBuyInforBean {

    private BuyHomeMemberDTO buyHomeMember;

    public BuyHomeMemberDTO getBuyHomeMember() {
        return buyHomeMember;
    }

    public void setBuyHomeMember(BuyHomeMemberDTO buyHomeMember) {
        this.buyHomeMember = buyHomeMember;
    }

    /**
     * Static nested class in which every field except buyList is a String. buyList is kept by
     * reference, so the list passed to setBuyList and the one returned by getBuyList are the same
     * object.
     */
    public static class BuyHomeMemberDTO {
        private String img;
        /**
         * This endDate belongs to the member record, and each BuyListDTO carries its own separate
         * endDate field.
         */
        private String endDate;
        private String isBuyToolUse;
        private String isBuyVideoUse;
        private String isBuySilver;
        private String score;
        private String realName;
        private String level;
        private String remarks;
        private List<BuyListDTO> buyList;

        public String getImg() {
            return img;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIsBuyToolUse() {
            return isBuyToolUse;
        }

        public String getIsBuyVideoUse() {
            return isBuyVideoUse;
        }

        public String getIsBuySilver() {
            return isBuySilver;
        }

        public String getScore() {
            return score;
        }

        public String getRealName() {
            return realName;
        }

        public String getLevel() {
            return level;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<BuyListDTO> getBuyList() {
            return buyList;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * The three isBuy setters return the instance and can be chained, as in
         * setIsBuyToolUse(a).setIsBuyVideoUse(b).setIsBuySilver(c). The other setters in this
         * class return nothing.
         */
        public BuyHomeMemberDTO setIsBuyToolUse(String isBuyToolUse) {
            this.isBuyToolUse = isBuyToolUse;
            return this;
        }

        public BuyHomeMemberDTO setIsBuyVideoUse(String isBuyVideoUse) {
            this.isBuyVideoUse = isBuyVideoUse;
            return this;
        }

        public BuyHomeMemberDTO setIsBuySilver(String isBuySilver) {
            this.isBuySilver = isBuySilver;
            return this;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setBuyList(List<BuyListDTO> buyList) {
            this.buyList = buyList;
        }

        /**
         * Static and nested inside BuyHomeMemberDTO, so entries can be built without a member
         * instance. All three fields are Strings that read as null until set.
         */
        public static class BuyListDTO {

            private String endDate;
            private String name;
            private String type;

            public String getEndDate() {
                return endDate;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
