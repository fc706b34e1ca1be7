/*
 * Wraps a single DayPopularization record in one field with a getter and a setter. The record has
 * seven String fields, each with a getter and a void setter. It also has four more String fields
 * that have getters but no setters.
 */
package app.model;

public final class DayPopularizationResponse {

    private DayPopularization dayPopularizationScienceVO;

    public DayPopularization getDayPopularizationScienceVO() {
        return dayPopularizationScienceVO;
    }

    public void setDayPopularizationScienceVO(DayPopularization dayPopularizationScienceVO) {
        this.dayPopularizationScienceVO = dayPopularizationScienceVO;
    }

    /**
     * Static nested, so it can be created without the outer object. Its setters return void, so
     * fields are filled one statement at a time.
     */
    public static class DayPopularization {

        private String answer;
        /**
         * Kept as a String; this class neither decodes nor renders it.
         */
        private String appletQrCode;
        private String popuDate;
        private String reflection;
        private String title;
        private String type;
        private String typeName;

        public String getAnswer() {
            return answer;
        }

        public String getAppletQrCode() {
            return appletQrCode;
        }

        public String getPopuDate() {
            return popuDate;
        }

        public String getReflection() {
            return reflection;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAppletQrCode(String appletQrCode) {
            this.appletQrCode = appletQrCode;
        }

        public void setPopuDate(String popuDate) {
            this.popuDate = popuDate;
        }

        public void setReflection(String reflection) {
            this.reflection = reflection;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * None of these four fields has a setter in this class. They therefore read null unless
         * they are assigned by some means other than these accessors.
         */
        private String wd;
        private String jd;
        private String skTitle;
        private String sk;

        public String getWd() {
            return wd;
        }

        public String getJd() {
            return jd;
        }

        public String getSkTitle() {
            return skTitle;
        }

        public String getSk() {
            return sk;
        }
    }
}
