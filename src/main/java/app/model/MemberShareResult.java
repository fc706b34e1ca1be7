/*
 * Wraps one MemberShareInfo record in memberShareInforVO, whose getter returns null until the
 * setter has run. MemberShareInfo holds seven String fields with plain void setters. Two extra
 * getters return memberWenxin and memberErweima under other names, so a call to either setter
 * changes what both of that field's getters return.
 */
package app.model;

public final class MemberShareResult {

    /**
     * The getter and setter names follow this field name's spelling exactly.
     */
    private MemberShareInfo memberShareInforVO;

    public MemberShareInfo getMemberShareInforVO() {
        return memberShareInforVO;
    }

    public void setMemberShareInforVO(MemberShareInfo memberShareInforVO) {
        this.memberShareInforVO = memberShareInforVO;
    }

    public static class MemberShareInfo {

        private String id;
        /**
         * isSync is text, so any check on it is a string comparison the caller must make.
         */
        private String isSync;
        private String memberErweima;
        private String memberId;
        private String memberMobile;
        private String memberName;
        private String memberWenxin;

        public String getId() {
            return id;
        }

        public String getIsSync() {
            return isSync;
        }

        public String getMemberErweima() {
            return memberErweima;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberWenxin() {
            return memberWenxin;
        }

        /** 微信号，同 {@link #getMemberWenxin()} */
        public String getMemberWeChat() {
            return memberWenxin;
        }

        /** 二维码地址，同 {@link #getMemberErweima()} */
        public String getQrCodeUrl() {
            return memberErweima;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSync(String isSync) {
            this.isSync = isSync;
        }

        /**
         * Also changes what getQrCodeUrl returns, since both getters read this one field.
         */
        public void setMemberErweima(String memberErweima) {
            this.memberErweima = memberErweima;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Also changes what getMemberWeChat returns, since both getters read this one field.
         */
        public void setMemberWenxin(String memberWenxin) {
            this.memberWenxin = memberWenxin;
        }

    }

}
