/*
 * Wraps a single teacher profile: the result holds one TeacherInfo, which carries twenty-eight
 * string fields in two groups, each field with a getter and a setter. Several fields have
 * overlapping names, such as photo, imagePhoto, teacherPhoto, avatar and teacherAvatar, or name,
 * realName and teacherName. Each is its own field, and nothing here copies a value from one to
 * another or picks a fallback. Unset fields read as null.
 */
package app.model;

/**
 * 主讲老师详细信息
 * */
public final class MemberHomeResult {

    /**
     * The field name starts with an upper-case letter, while its accessors are getMemberHomeVO and
     * setMemberHomeVO. The setter's lower-case parameter differs from the field name, so plain
     * assignment without this reaches the field.
     */
    private TeacherInfo MemberHomeVO;

    public TeacherInfo getMemberHomeVO() {
        return MemberHomeVO;
    }

    public void setMemberHomeVO(TeacherInfo memberHomeVO) {
        MemberHomeVO = memberHomeVO;
    }

    public static class TeacherInfo {
        /**
         * First group. photo, imagePhoto and teacherPhoto are separate strings, as are name,
         * realName and teacherName, so a caller picking a display value has to choose which one to
         * read.
         */
        private String audit, content, imagePhoto, inShort, introduction,
                isFirstsAudit, name, photo, realName, teacherEvaluate, teacherId,
                teacherIntroduction, teacherName, teacherPhoto, teacherTitle;
        /**
         * Second group, whose getters and void setters follow the first group's. background,
         * backgroundImage and backgroundImg are three separate fields, and so are audit and
         * auditStatus.
         */
        private String auditStatus, avatar, background, backgroundImage, backgroundImg, honor,
                jdTitle, noData, personalProfile, teacherAvatar, teacherExperience, teacherPost, title;

        public String getAudit() {
            return audit;
        }

        public String getContent() {
            return content;
        }

        public String getImagePhoto() {
            return imagePhoto;
        }

        public String getInShort() {
            return inShort;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsFirstsAudit() {
            return isFirstsAudit;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getTeacherEvaluate() {
            return teacherEvaluate;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherIntroduction() {
            return teacherIntroduction;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPhoto() {
            return teacherPhoto;
        }

        public String getTeacherTitle() {
            return teacherTitle;
        }

        /**
         * setAudit, setInShort, setIsFirstsAudit and setName return this for chaining; every other
         * setter in this class returns nothing.
         */
        public TeacherInfo setAudit(String audit) {
            this.audit = audit;
            return this;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImagePhoto(String imagePhoto) {
            this.imagePhoto = imagePhoto;
        }

        public TeacherInfo setInShort(String inShort) {
            this.inShort = inShort;
            return this;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public TeacherInfo setIsFirstsAudit(String isFirstsAudit) {
            this.isFirstsAudit = isFirstsAudit;
            return this;
        }

        /**
         * Writes name only; teacherName and realName are untouched, so getTeacherName still
         * returns its own value.
         */
        public TeacherInfo setName(String name) {
            this.name = name;
            return this;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTeacherEvaluate(String teacherEvaluate) {
            this.teacherEvaluate = teacherEvaluate;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherIntroduction(String teacherIntroduction) {
            this.teacherIntroduction = teacherIntroduction;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPhoto(String teacherPhoto) {
            this.teacherPhoto = teacherPhoto;
        }

        public void setTeacherTitle(String teacherTitle) {
            this.teacherTitle = teacherTitle;
        }

        /**
         * auditStatus is kept apart from audit and isFirstsAudit; setting one leaves the others
         * unchanged.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getJdTitle() {
            return jdTitle;
        }

        public void setJdTitle(String jdTitle) {
            this.jdTitle = jdTitle;
        }

        /**
         * noData is a string like the rest, not a boolean, so any empty-state check on it compares
         * text.
         */
        public String getNoData() {
            return noData;
        }

        public void setNoData(String noData) {
            this.noData = noData;
        }

        public String getPersonalProfile() {
            return personalProfile;
        }

        public void setPersonalProfile(String personalProfile) {
            this.personalProfile = personalProfile;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public String getTeacherExperience() {
            return teacherExperience;
        }

        public void setTeacherExperience(String teacherExperience) {
            this.teacherExperience = teacherExperience;
        }

        public String getTeacherPost() {
            return teacherPost;
        }

        public void setTeacherPost(String teacherPost) {
            this.teacherPost = teacherPost;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
