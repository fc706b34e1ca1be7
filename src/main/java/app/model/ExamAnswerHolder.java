/*
 * Carries an exam answer outcome as text fields, reachable through two separate slots of the same
 * type. The slots are independent: setting one leaves the other unchanged, so a reader must query
 * the slot the writer filled.
 */
package app.model;

public class ExamAnswerHolder {
    private ExamAnswerResult examAnswerResult;
    private ExamAnswerResult result;

    public ExamAnswerResult getExamAnswerResult() {
        return examAnswerResult;
    }

    public void setExamAnswerResult(ExamAnswerResult examAnswerResult) {
        this.examAnswerResult = examAnswerResult;
    }

    public ExamAnswerResult getResult() {
        return result;
    }

    public void setResult(ExamAnswerResult result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built on its own; score, right count and both status fields are
     * strings stored as given, with no parsing or range checks.
     */
    public static class ExamAnswerResult {

        private String isQualified;
        private String passStatus;
        private String rightCount;
        private String score;

        public String getIsQualified() {
            return this.isQualified;
        }

        public String getPassStatus() {
            return this.passStatus;
        }

        public String getRightCount() {
            return this.rightCount;
        }

        public String getScore() {
            return this.score;
        }

        public void setIsQualified(String isQualified) {
            this.isQualified = isQualified;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
