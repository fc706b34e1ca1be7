/*
 * Holds one nested record with seven String fields, reached through the outer holder's single
 * field, which is null until setDayPopularizationScienceVO is called. Every setter here returns
 * nothing, so values are set one statement at a time.
 */
package com.hb.android.http.response;

public final class GetDayInforBean {

    private DayPopularizationScienceVOBean dayPopularizationScienceVO;

    public DayPopularizationScienceVOBean getDayPopularizationScienceVO() {
        return dayPopularizationScienceVO;
    }

    public void setDayPopularizationScienceVO(DayPopularizationScienceVOBean dayPopularizationScienceVO) {
        this.dayPopularizationScienceVO = dayPopularizationScienceVO;
    }

    /**
     * Static nested class, so it can be created on its own. Every field reads as null until set.
     */
    public static class DayPopularizationScienceVOBean {
        private String answer;
        /**
         * appletQrCode is stored as a String, and this class does not decode or render it.
         */
        private String appletQrCode;
        /**
         * popuDate is kept as text, and no date parsing or format check happens here.
         */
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
    }
}
