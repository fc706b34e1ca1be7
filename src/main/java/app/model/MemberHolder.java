/*
 * Carries one member profile as a MemberInfo inside a MemberHolder, both marked Serializable so
 * the whole object graph can go through Java serialization together. The profile is a long list of
 * text fields: identity and contact data, location, role flags, pricing texts, professional data,
 * tool flags and types, trial status and usable score. Every value is a string kept exactly as
 * set, with no parsing or validation. Roughly half of the setters return the MemberInfo for
 * chaining; the rest return void, so a chain must stop at any of those.
 */
package app.model;

import java.io.Serializable;

/**
 * Java serialization of this holder also writes its member field, which works because MemberInfo
 * is Serializable too; with no explicit serialVersionUID declared, the runtime derives one from
 * the class shape, so adding, removing or retyping members changes it and older serialized forms
 * stop reading back.
 */
public final class MemberHolder implements Serializable {
    private MemberInfo member;

    public MemberInfo getMember() {
        return member;
    }

    /**
     * Returns the holder, so creating and filling can be one expression, e.g. new
     * MemberHolder().setMember(info).
     */
    public MemberHolder setMember(MemberInfo member) {
        this.member = member;
        return this;
    }

    /**
     * Static nested and Serializable on its own, so a profile can be serialized or passed on
     * without its holder.
     */
    public static class MemberInfo implements Serializable {

        private String area;
        private String birthday;
        /**
         * The flags in this class, such as cancelFlag and the is-prefixed fields, are strings, not
         * booleans; callers compare them as text, and null means never set.
         */
        private String cancelFlag;
        private String city;
        /**
         * currentPrice and originalPrice are separate texts; nothing here checks that one is lower
         * or derives one from the other.
         */
        private String currentPrice;
        private String email;
        private String img;
        private String isExpert;
        private String isLecturer;
        private String isPromote;
        private String isStudent;
        private String isTeacher;
        /**
         * memberErweima and memberWenxin are plain strings with chainable setters; their content
         * is not interpreted here.
         */
        private String memberErweima;
        private String memberLevel;
        private String memberNo;
        private String memberWenxin;
        private String mobile;
        private String nickName;
        private String originalPrice;
        /**
         * professionalDate and professionalScore are text; any date or numeric handling is done by
         * the caller after parsing.
         */
        private String professionalDate;
        private String professionalScore;
        private String province;
        private String realName;
        private String region;
        private String sex;
        private String showMall;
        /**
         * The four tool fields come in flag and type pairs, but each is set on its own; setting a
         * flag does not set or clear its matching type.
         */
        private String toolCustomerFlag;
        private String toolCustomerType;
        private String toolNoteFlag;
        private String toolNoteType;
        private String trialStatus;
        /**
         * useScore is text; arithmetic on it needs parsing and a plan for null or non-numeric
         * values.
         */
        private String useScore;

        public String getArea() {
            return area;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public String getCity() {
            return city;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getImg() {
            return img;
        }

        public String getIsExpert() {
            return isExpert;
        }

        public String getIsLecturer() {
            return isLecturer;
        }

        public String getIsPromote() {
            return isPromote;
        }

        public String getIsStudent() {
            return isStudent;
        }

        public String getIsTeacher() {
            return isTeacher;
        }

        public String getMemberErweima() {
            return memberErweima;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getMemberWenxin() {
            return memberWenxin;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getProfessionalDate() {
            return professionalDate;
        }

        public String getProfessionalScore() {
            return professionalScore;
        }

        public String getProvince() {
            return province;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegion() {
            return region;
        }

        public String getSex() {
            return sex;
        }

        public String getShowMall() {
            return showMall;
        }

        public String getToolCustomerFlag() {
            return toolCustomerFlag;
        }

        public String getToolCustomerType() {
            return toolCustomerType;
        }

        public String getToolNoteFlag() {
            return toolNoteFlag;
        }

        public String getToolNoteType() {
            return toolNoteType;
        }

        public String getTrialStatus() {
            return trialStatus;
        }

        public String getUseScore() {
            return useScore;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns the profile for chaining, so info.setCancelFlag(a).setCurrentPrice(b) sets both,
         * while setArea or setCity in the middle of a chain would not compile because they return
         * void.
         */
        public MemberInfo setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
            return this;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public MemberInfo setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
            return this;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public MemberInfo setIsExpert(String isExpert) {
            this.isExpert = isExpert;
            return this;
        }

        public MemberInfo setIsLecturer(String isLecturer) {
            this.isLecturer = isLecturer;
            return this;
        }

        public MemberInfo setIsPromote(String isPromote) {
            this.isPromote = isPromote;
            return this;
        }

        public MemberInfo setIsStudent(String isStudent) {
            this.isStudent = isStudent;
            return this;
        }

        public MemberInfo setIsTeacher(String isTeacher) {
            this.isTeacher = isTeacher;
            return this;
        }

        public MemberInfo setMemberErweima(String memberErweima) {
            this.memberErweima = memberErweima;
            return this;
        }

        /**
         * memberLevel and memberNo setters return void, unlike the chainable setters around them,
         * so set them in separate statements.
         */
        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public MemberInfo setMemberWenxin(String memberWenxin) {
            this.memberWenxin = memberWenxin;
            return this;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public MemberInfo setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        public MemberInfo setProfessionalDate(String professionalDate) {
            this.professionalDate = professionalDate;
            return this;
        }

        public MemberInfo setProfessionalScore(String professionalScore) {
            this.professionalScore = professionalScore;
            return this;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * setRegion returns the profile while setProvince, setArea and setCity return void, so
         * those three can only be the last call in a chain.
         */
        public MemberInfo setRegion(String region) {
            this.region = region;
            return this;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public MemberInfo setShowMall(String showMall) {
            this.showMall = showMall;
            return this;
        }

        public MemberInfo setToolCustomerFlag(String toolCustomerFlag) {
            this.toolCustomerFlag = toolCustomerFlag;
            return this;
        }

        public MemberInfo setToolCustomerType(String toolCustomerType) {
            this.toolCustomerType = toolCustomerType;
            return this;
        }

        public MemberInfo setToolNoteFlag(String toolNoteFlag) {
            this.toolNoteFlag = toolNoteFlag;
            return this;
        }

        public MemberInfo setToolNoteType(String toolNoteType) {
            this.toolNoteType = toolNoteType;
            return this;
        }

        public MemberInfo setTrialStatus(String trialStatus) {
            this.trialStatus = trialStatus;
            return this;
        }

        public void setUseScore(String useScore) {
            this.useScore = useScore;
        }
    }
}
