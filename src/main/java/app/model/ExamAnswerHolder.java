package app.model;

public class ExamAnswerHolder {
    private ExamAnswerResult examAnswerResult;

    public ExamAnswerResult getExamAnswerResult() {
        return examAnswerResult;
    }

    public void setExamAnswerResult(ExamAnswerResult examAnswerResult) {
        this.examAnswerResult = examAnswerResult;
    }

    /**
     * Both results are Strings with no parsing here. isQualified is not a boolean, so callers must
     * interpret its text themselves.
     */
    public static class ExamAnswerResult {

        private String isQualified;
        private String score;

        public String getIsQualified() {
            return this.isQualified;
        }

        public String getScore() {
            return this.score;
        }

        public void setIsQualified(String isQualified) {
            this.isQualified = isQualified;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
