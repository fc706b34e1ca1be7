/*
 * Holds one nested member record of seven String fields, reached through getMemberShareInforVO,
 * with plain getters and void setters and no validation.
 */
package com.hb.android.http.response;

/**
 * 分享二维码，微信链接
 */
public final class ShareInfoBean {

    /**
     * Null until setMemberShareInforVO runs, so reads through it need a null check.
     */
    private MemberShareInforVOBean memberShareInforVO;

    public MemberShareInforVOBean getMemberShareInforVO() {
        return memberShareInforVO;
    }

    public void setMemberShareInforVO(MemberShareInforVOBean memberShareInforVO) {
        this.memberShareInforVO = memberShareInforVO;
    }

    /**
     * Static nested class, so it can be created without an enclosing ShareInfoBean; every field
     * starts null.
     */
    public static class MemberShareInforVOBean {

        private String id;
        /**
         * isSync is a String flag, so tests compare text with equals rather than a boolean.
         */
        private String isSync;
        /**
         * memberErweima and memberWenxin are stored exactly as given; nothing here checks their
         * format.
         */
        private String memberErweima;
        /**
         * id and memberId are separate fields; setting one does not change the other.
         */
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSync(String isSync) {
            this.isSync = isSync;
        }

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

        public void setMemberWenxin(String memberWenxin) {
            this.memberWenxin = memberWenxin;
        }
    }
}
