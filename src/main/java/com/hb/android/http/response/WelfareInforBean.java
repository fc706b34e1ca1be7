/*
 * Holds one welfare item. The final outer class wraps a single WelfareVOBean, which carries the
 * item's text fields and a list of JackpotNotesVOListBean records. The two nested classes
 * implement Serializable but the outer wrapper does not, so only the inner bean can go through
 * Java serialization. Serializing it also serializes its list, which then needs a serializable
 * List implementation. All setters return void.
 */
package com.hb.android.http.response;

import java.io.Serializable;
import java.util.List;

public final class WelfareInforBean {
    /**
     * Null until setWelfareVO runs. The wrapper is final, so it cannot be subclassed to add
     * fields.
     */
    private WelfareVOBean welfareVO;


    public WelfareVOBean getWelfareVO() {
        return welfareVO;
    }

    public void setWelfareVO(WelfareVOBean welfareVO) {
        this.welfareVO = welfareVO;
    }

    public static class WelfareVOBean implements Serializable {
        private String content;
        /**
         * goType and contentGoType are separate strings with no link in this class; setting one
         * leaves the other as it was.
         */
        private String contentGoType;
        /**
         * flag and startflag are text, not booleans. A check on them must compare strings with
         * equals, and a missing value is null rather than false.
         */
        private String flag;
        private String goType;
        private String id;
        private String infor;
        private String link;
        private String startflag;
        private String title;
        private String type;
        private String typeid;
        private String voucherMemberId;
        /**
         * Null when never set rather than empty, so guard before iterating. The getter returns the
         * stored list itself, so edits made through it change this bean.
         */
        private List<JackpotNotesVOListBean> jackpotNotesVOList;

        public String getContent() {
            return content;
        }

        public String getContentGoType() {
            return contentGoType;
        }

        public String getFlag() {
            return flag;
        }

        public String getGoType() {
            return goType;
        }

        public String getId() {
            return id;
        }

        public String getInfor() {
            return infor;
        }

        public List<JackpotNotesVOListBean> getJackpotNotesVOList() {
            return jackpotNotesVOList;
        }

        public String getLink() {
            return link;
        }

        public String getStartflag() {
            return startflag;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getVoucherMemberId() {
            return voucherMemberId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentGoType(String contentGoType) {
            this.contentGoType = contentGoType;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setJackpotNotesVOList(List<JackpotNotesVOListBean> jackpotNotesVOList) {
            this.jackpotNotesVOList = jackpotNotesVOList;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setStartflag(String startflag) {
            this.startflag = startflag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setVoucherMemberId(String voucherMemberId) {
            this.voucherMemberId = voucherMemberId;
        }

        /**
         * One note record in jackpotNotesVOList. It mixes int and String fields: jackpotId,
         * jackpotNo and welfareId are primitives that default to 0, while the rest default to
         * null.
         */
        public static class JackpotNotesVOListBean implements Serializable{
            private String activityName;
            /**
             * Because these ints cannot be null, an unset jackpotId reads as 0 and cannot be told
             * apart from a real 0.
             */
            private int jackpotId;
            private int jackpotNo;
            private String objectId;
            private String objectName;
            private String realName;
            private String type;
            private String voucherId;
            /**
             * voucherMemberId also appears on WelfareVOBean, and nothing here keeps the two copies
             * equal.
             */
            private String voucherMemberId;
            /**
             * welfareId is an int while WelfareVOBean.id is a String, so matching a note to its
             * parent needs a conversion, e.g. comparing String.valueOf(welfareId) with getId().
             */
            private int welfareId;

            public String getActivityName() {
                return activityName;
            }

            public int getJackpotId() {
                return jackpotId;
            }

            public int getJackpotNo() {
                return jackpotNo;
            }

            public String getObjectId() {
                return objectId;
            }

            public String getObjectName() {
                return objectName;
            }

            public String getRealName() {
                return realName;
            }

            public String getType() {
                return type;
            }

            public String getVoucherId() {
                return voucherId;
            }

            public String getVoucherMemberId() {
                return voucherMemberId;
            }

            public int getWelfareId() {
                return welfareId;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public void setJackpotId(int jackpotId) {
                this.jackpotId = jackpotId;
            }

            public void setJackpotNo(int jackpotNo) {
                this.jackpotNo = jackpotNo;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public void setObjectName(String objectName) {
                this.objectName = objectName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVoucherId(String voucherId) {
                this.voucherId = voucherId;
            }

            public void setVoucherMemberId(String voucherMemberId) {
                this.voucherMemberId = voucherMemberId;
            }

            public void setWelfareId(int welfareId) {
                this.welfareId = welfareId;
            }
        }
    }
}
