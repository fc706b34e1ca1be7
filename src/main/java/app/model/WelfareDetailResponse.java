/*
 * Wraps one Welfare record that carries a list of JackpotNote entries alongside its String fields.
 * The record can be read through getWelfareVO or getDetail, which return the same field. Welfare
 * and JackpotNote implement Serializable but the outer wrapper does not, so only the inner objects
 * can be written with Java serialization. All setters return void and store the given values as
 * they are.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public final class WelfareDetailResponse {

    /**
     * The wrapper's only state: both getters below read it, and only setWelfareVO writes it.
     */
    private Welfare welfareVO;

    public Welfare getWelfareVO() {
        return welfareVO;
    }

    public void setWelfareVO(Welfare welfareVO) {
        this.welfareVO = welfareVO;
    }

    /**
     * Reads the same field as getWelfareVO, so r.getDetail() == r.getWelfareVO() holds and changes
     * made through one are visible through the other.
     */
    public Welfare getDetail() {
        return welfareVO;
    }

    /**
     * Serializable requires the elements of jackpotNotesVOList to be serializable as well, which
     * JackpotNote provides. The List itself must also be a serializable implementation for writing
     * to succeed.
     */
    public static class Welfare implements Serializable {

        private String content;
        /**
         * contentGoType and goType are separate fields; this class does not derive one from the
         * other.
         */
        private String contentGoType;
        private String flag;
        private String goType;
        private String id;
        private String infor;
        /**
         * Null until set. An empty list and null are different states here, and nothing converts
         * one into the other.
         */
        private List<JackpotNote> jackpotNotesVOList;
        private String link;
        private String startflag;
        private String title;
        private String type;
        private String typeid;
        /**
         * Welfare and each JackpotNote both have a voucherMemberId, and nothing here keeps the two
         * in agreement.
         */
        private String voucherMemberId;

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

        public List<JackpotNote> getJackpotNotesVOList() {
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

        /**
         * Stores the given list itself, not a copy, so later adds or removes on the caller's list
         * show through getJackpotNotesVOList.
         */
        public void setJackpotNotesVOList(List<JackpotNote> jackpotNotesVOList) {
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
         * Static nested inside Welfare and created as new
         * WelfareDetailResponse.Welfare.JackpotNote(); it holds no link back to the Welfare that
         * lists it.
         */
        public static class JackpotNote implements Serializable {
            private String activityName;
            /**
             * jackpotId, jackpotNo and welfareId are ints, so an unset one reads 0 rather than
             * null.
             */
            private int jackpotId;
            private int jackpotNo;
            private String objectId;
            private String objectName;
            private String realName;
            private String type;
            private String voucherId;
            private String voucherMemberId;
            /**
             * welfareId is an int while Welfare.id is a String, so matching a note to its Welfare
             * needs a conversion, for example Integer.parseInt("12") == 12.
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
