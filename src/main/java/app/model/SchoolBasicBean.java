/*
 * Wraps one set of basic settings and counters in a holder object. Every value, counts and flags
 * alike, is a String stored as given. Most setters return the info object for chaining, but
 * setNum, setStudentFlag and setTeacherFlag are void, so a chain has to end at or before one of
 * them.
 */
package app.model;

public final class SchoolBasicBean {
    /**
     * Stays null until setSchoolBasic is called, so calling getSchoolBasic().getNum() before that
     * throws NullPointerException.
     */
    private SchoolBasicInfo schoolBasic;

    public SchoolBasicInfo getSchoolBasic() {
        return schoolBasic;
    }

    public void setSchoolBasic(SchoolBasicInfo schoolBasic) {
        this.schoolBasic = schoolBasic;
    }

    public static class SchoolBasicInfo{
        /**
         * The counts here are text. Parse them before arithmetic, because "10" + "5" concatenates
         * to "105".
         */
        private String articleNum ;//	是	文章数量
        private String infoNum ;//	是	阅读量
        private String num ;//	是	会员数量
        /**
         * Flag fields are strings rather than booleans. Compare with the constant first, e.g.
         * "1".equals(getStudentFlag()), so a null flag gives false instead of throwing.
         */
        private String studentFlag ;//	是	学员标识
        private String teacherFlag;//	是	是否招聘老师
        private String toolCompanyFlag;//	是	是否招聘公司
        private String toolCompanyType ;//	是	公司招聘职位
        private String toolProductFlag ;//	是	是否有产品
        private String toolProductType ;//	是	产品显示类型（搜索/显示）

        public String getArticleNum() {
            return articleNum;
        }

        public String getInfoNum() {
            return infoNum;
        }

        public String getNum() {

            return num;
        }

        public String getStudentFlag() {
            return studentFlag;
        }

        public String getTeacherFlag() {
            return teacherFlag;
        }

        public String getToolCompanyFlag() {
            return toolCompanyFlag;
        }

        public String getToolCompanyType() {
            return toolCompanyType;
        }

        public String getToolProductFlag() {
            return toolProductFlag;
        }

        public String getToolProductType() {
            return toolProductType;
        }

        public SchoolBasicInfo setArticleNum(String articleNum) {
            this.articleNum = articleNum;
            return this;
        }

        public SchoolBasicInfo setInfoNum(String infoNum) {
            this.infoNum = infoNum;
            return this;
        }

        /**
         * This setter is void, unlike its chaining neighbours. Split a chain before calling it,
         * e.g. info.setInfoNum(a).setArticleNum(b); info.setNum(c);.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public void setStudentFlag(String studentFlag) {
            this.studentFlag = studentFlag;
        }

        public void setTeacherFlag(String teacherFlag) {
            this.teacherFlag = teacherFlag;
        }

        public SchoolBasicInfo setToolCompanyFlag(String toolCompanyFlag) {
            this.toolCompanyFlag = toolCompanyFlag;
            return this;
        }

        public SchoolBasicInfo setToolCompanyType(String toolCompanyType) {
            this.toolCompanyType = toolCompanyType;
            return this;
        }

        public SchoolBasicInfo setToolProductFlag(String toolProductFlag) {
            this.toolProductFlag = toolProductFlag;
            return this;
        }

        public SchoolBasicInfo setToolProductType(String toolProductType) {
            this.toolProductType = toolProductType;
            return this;
        }

        /**
         * A second group of fields, each with a getter and a chaining setter. All of them start
         * null.
         */
        private String companyFlag;
        /**
         * companyId is stored apart from companyFlag and companyType, and none of the three is
         * checked against the others.
         */
        private String companyId;
        /**
         * companyType is a separate field from toolCompanyType, so setting one leaves the other
         * unchanged.
         */
        private String companyType;
        /**
         * insuranceFlag and insuranceType are independent. A type may be set while the flag is
         * null, and nothing here rejects that.
         */
        private String insuranceFlag;
        private String insuranceType;
        private String tutorApplicationFlag;
        /**
         * wzRedDotText and zxRedDotText hold text as given. An empty or null value is passed
         * through, and what either one means for display is decided by callers.
         */
        private String wzRedDotText;
        private String zxRedDotText;

        public String getCompanyFlag() {
            return companyFlag;
        }

        public SchoolBasicInfo setCompanyFlag(String companyFlag) {
            this.companyFlag = companyFlag;
            return this;
        }

        public String getCompanyId() {
            return companyId;
        }

        public SchoolBasicInfo setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public String getCompanyType() {
            return companyType;
        }

        public SchoolBasicInfo setCompanyType(String companyType) {
            this.companyType = companyType;
            return this;
        }

        public String getInsuranceFlag() {
            return insuranceFlag;
        }

        public SchoolBasicInfo setInsuranceFlag(String insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
            return this;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public SchoolBasicInfo setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
            return this;
        }

        public String getTutorApplicationFlag() {
            return tutorApplicationFlag;
        }

        public SchoolBasicInfo setTutorApplicationFlag(String tutorApplicationFlag) {
            this.tutorApplicationFlag = tutorApplicationFlag;
            return this;
        }

        public String getWzRedDotText() {
            return wzRedDotText;
        }

        public SchoolBasicInfo setWzRedDotText(String wzRedDotText) {
            this.wzRedDotText = wzRedDotText;
            return this;
        }

        public String getZxRedDotText() {
            return zxRedDotText;
        }

        public SchoolBasicInfo setZxRedDotText(String zxRedDotText) {
            this.zxRedDotText = zxRedDotText;
            return this;
        }
    }
}
