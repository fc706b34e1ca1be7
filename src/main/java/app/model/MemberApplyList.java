/*
 * Holds a list of member application entries, each a static nested MemberApplyItem with seven text
 * fields. The outer object stores the list reference as given, so null stays null and edits
 * through the returned list change what this object holds.
 */
package app.model;

import java.util.List;

public class MemberApplyList {
    private List<MemberApplyItem> list;

    public List<MemberApplyItem> getList() {
        return list;
    }

    public void setList(List<MemberApplyItem> list) {
        this.list = list;
    }

    public static class MemberApplyItem {

        /**
         * applyType and type are separate fields with their own setters; neither is derived from
         * the other.
         */
        private String applyType;
        private String code;
        private String img;
        private String joinTime;
        private String name;
        private String remark;
        private String type;

        public String getApplyType() {
            return applyType;
        }

        public String getCode() {
            return code;
        }

        public String getImg() {
            return img;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Only this setter returns the item, allowing a chain such as
         * item.setJoinTime(t).getName(); the others return void.
         */
        public MemberApplyItem setJoinTime(String joinTime) {
            this.joinTime = joinTime;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
