/*
 * Holds one nested record of counts and flags, reached through the outer holder's single field,
 * which stays null until setSchoolBasic is called. The nested class keeps nine String values.
 * Counts such as articleNum are stored as text, so a caller that needs a number must parse it and
 * handle null or non-numeric text itself.
 */
package com.hb.android.http.response;

public final class GetBasicDataBean {

    /**
     * Null until set. The getter hands back this same reference rather than a copy.
     */
    private SchoolBasicBean schoolBasic;

    public SchoolBasicBean getSchoolBasic() {
        return schoolBasic;
    }

    public void setSchoolBasic(SchoolBasicBean schoolBasic) {
        this.schoolBasic = schoolBasic;
    }

    /**
     * Static nested class, usable without an outer instance. Every field is a String and reads as
     * null until its setter runs.
     */
    public static class SchoolBasicBean {
        private String articleNum;
        private String infoNum;
        private String num;
        private String studentFlag;
        private String teacherFlag;
        private String toolCompanyFlag;
        private String toolCompanyType;
        private String toolProductFlag;
        private String toolProductType;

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

        /**
         * Six setters return the instance for chaining: articleNum, infoNum and the four tool
         * fields. setNum, setStudentFlag and setTeacherFlag return nothing, so a chain such as
         * setArticleNum(a).setInfoNum(b) must stop at any of those three.
         */
        public SchoolBasicBean setArticleNum(String articleNum) {
            this.articleNum = articleNum;
            return this;
        }

        public SchoolBasicBean setInfoNum(String infoNum) {
            this.infoNum = infoNum;
            return this;
        }

        /**
         * Returns void, so it cannot appear in the middle of a setter chain.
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

        public SchoolBasicBean setToolCompanyFlag(String toolCompanyFlag) {
            this.toolCompanyFlag = toolCompanyFlag;
            return this;
        }

        public SchoolBasicBean setToolCompanyType(String toolCompanyType) {
            this.toolCompanyType = toolCompanyType;
            return this;
        }

        public SchoolBasicBean setToolProductFlag(String toolProductFlag) {
            this.toolProductFlag = toolProductFlag;
            return this;
        }

        public SchoolBasicBean setToolProductType(String toolProductType) {
            this.toolProductType = toolProductType;
            return this;
        }
    }
}
