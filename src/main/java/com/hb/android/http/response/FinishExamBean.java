/*
 * Wraps a single nested result object made of two string fields, with plain void setters and no
 * logic.
 */
package com.hb.android.http.response;

/**
 * Describe 考卷提交结果
 *
 */
public class FinishExamBean {

    /**
     * Null until set, so read the score as getExamAnswerResult().getScore() only after checking
     * the outer value for null.
     */
    private ExamAnswerResultBean examAnswerResult;

    public ExamAnswerResultBean getExamAnswerResult() {
        return examAnswerResult;
    }

    public void setExamAnswerResult(ExamAnswerResultBean examAnswerResult) {
        this.examAnswerResult = examAnswerResult;
    }

    public static class ExamAnswerResultBean {

        /**
         * isQualified is text, so a test on it compares strings with equals.
         */
        private String isQualified;
        private String score;

        public String getIsQualified() {
            return isQualified;
        }

        public void setIsQualified(String isQualified) {
            this.isQualified = isQualified;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
