package com.hb.android.http.response;

import java.io.Serializable;
import java.util.List;

/**
 *    desc   : 发放优惠券：核对手机号后的会员列表
 */
public class IssueCouponOkBean {

    private List<MemberListBean> memberList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * Passed on as a Serializable intent extra, so it must stay Serializable. selected is local
     * state only (the tick on the confirm screen) and starts false.
     */
    public static class MemberListBean implements Serializable {

        private String id;
        private String nickName;
        private String headImg;
        private String phone;
        /** "1" 找到该用户 */
        private String selectFlag;
        /** "2" 失效，不可选择 */
        private String status;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(String selectFlag) {
            this.selectFlag = selectFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The list row shows the same tick state that the screen toggles with setSelected.
         */
        public boolean isChecked() {
            return selected;
        }
    }
}
