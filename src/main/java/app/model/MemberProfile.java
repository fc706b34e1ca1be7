/*
 * Holds a member profile through MemberDetail objects reached from two fields, buyHomeMember and
 * info, with a nested list of MemberBuyRecord entries. MemberDetail carries two sets of fields:
 * the first has getters and setters, while the second, expireDate through points, has getters
 * only. info also has only a getter. No method copies one set into the other, so each getter
 * returns only its own field.
 */
package app.model;

import java.util.List;

public final class MemberProfile {
    /**
     * Null until setBuyHomeMember is called; the detail object is stored by reference.
     */
    private MemberDetail buyHomeMember;

    public MemberDetail getBuyHomeMember() {
        return buyHomeMember;
    }

    public void setBuyHomeMember(MemberDetail buyHomeMember) {
        this.buyHomeMember = buyHomeMember;
    }

    public static class MemberDetail {
        /**
         * buyList and purchasedList are separate references of the same element type, and filling
         * one leaves the other null.
         */
        private List<MemberBuyRecord> buyList;
        private String endDate;
        private String img;
        private String isBuyToolUse;
        private String isBuyVideoUse;
        private String level;
        private String realName;
        private String remarks;
        /**
         * score and level are text, and no numeric or range check is applied to them.
         */
        private String score;

        public List<MemberBuyRecord> getBuyList() {
            return buyList;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getImg() {
            return img;
        }

        public String getIsBuyToolUse() {
            return isBuyToolUse;
        }

        public String getIsBuyVideoUse() {
            return isBuyVideoUse;
        }

        public String getLevel() {
            return level;
        }

        public String getRealName() {
            return realName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getScore() {
            return score;
        }

        public void setBuyList(List<MemberBuyRecord> buyList) {
            this.buyList = buyList;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Only setIsBuyToolUse and setIsBuyVideoUse return this; the other MemberDetail setters
         * return void and end a chain.
         */
        public MemberDetail setIsBuyToolUse(String isBuyToolUse) {
            this.isBuyToolUse = isBuyToolUse;
            return this;
        }

        public MemberDetail setIsBuyVideoUse(String isBuyVideoUse) {
            this.isBuyVideoUse = isBuyVideoUse;
            return this;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * One purchased item with its own endDate, separate from the member's endDate; nothing
         * here compares the two.
         */
        public static class MemberBuyRecord {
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

        /**
         * These fields have no setters, and no method in this class writes them, so they read null
         * unless something outside these methods fills them through field access.
         */
        private String expireDate;
        private String nickname;
        private String avatar;
        private List<MemberBuyRecord> purchasedList;
        private String memberLevel;
        private String toolCardStatus;
        private String listenCardStatus;
        private String validityText;
        private String points;

        public String getExpireDate() {
            return expireDate;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<MemberBuyRecord> getPurchasedList() {
            return purchasedList;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getToolCardStatus() {
            return toolCardStatus;
        }

        public String getListenCardStatus() {
            return listenCardStatus;
        }

        public String getValidityText() {
            return validityText;
        }

        /**
         * points sits apart from score; neither getter falls back to the other when its own field
         * is null.
         */
        public String getPoints() {
            return points;
        }
    }

    /**
     * Declared after the nested class but belongs to MemberProfile; like the getter-only fields,
     * no method here assigns it.
     */
    private MemberDetail info;

    public MemberDetail getInfo() {
        return info;
    }
}
