/*
 * Wraps one exam detail record: four options, per-option answer fields and a single answer field.
 * It also holds explanatory text and HTML, a score, a time and two share-link parts. The outer
 * object holds one ExamDetail, which stays null until setExamVO is called. Every field is a String
 * and every setter is void, so values are set one statement at a time. Nothing links the lettered
 * fields to each other or checks that answer names one of the options.
 */
package app.model;

public final class ExamBean {
    private ExamDetail examVO;

    public ExamDetail getExamVO() {
        return examVO;
    }

    public void setExamVO(ExamDetail examVO) {
        this.examVO = examVO;
    }

    public static class ExamDetail{
        /**
         * Flags such as isShare and isSignIn are strings, not booleans, so a test must compare
         * text. Writing "1".equals(getIsShare()) also copes with a null value.
         */
        private String isShare ;
        private String expound ;
        /**
         * Options are declared from D to A, but each letter has its own getter and setter, so
         * declaration order has no effect on reads or writes.
         */
        private String optionD ;
        private String optionC ;
        private String isSignIn ;
        private String optionB ;
        private String optionA ;
        private String shareGrowth ;
        private String title ;
        private String id ;
        /**
         * answerA to answerD are separate from answer. Setting one of them leaves answer
         * unchanged, so callers must keep the two consistent themselves.
         */
        private String answerD ;
        private String answerC ;
        private String answerB ;
        private String answerA ;
        private String answer ;
        private String examId;
        /**
         * score and time are text. Parse them before arithmetic, since adding two strings
         * concatenates them: "5" + "3" gives "53".
         */
        private String score;
        /**
         * shareBaseUrl and shareUrlSuffix are stored apart, so a caller building a full link must
         * join them itself. A null part becomes the text "null" under plain string concatenation.
         */
        private String shareBaseUrl;
        private String shareUrlSuffix;
        /**
         * optionAText to optionDText are separate from optionA to optionD. Each pair is read and
         * written independently.
         */
        private String optionAText;
        private String optionBText;
        private String optionCText;
        private String optionDText;
        private String time;
        /**
         * Holds markup as a plain string. Nothing here escapes or strips it, so whatever displays
         * it receives the raw text.
         */
        private String analysisHtml;

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public void setShareGrowth(String shareGrowth) {
            this.shareGrowth = shareGrowth;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswerA() {
            return answerA;
        }

        public String getAnswerB() {
            return answerB;
        }

        public String getAnswerC() {
            return answerC;
        }

        public String getAnswerD() {
            return answerD;
        }

        public String getExpound() {
            return expound;
        }

        public String getId() {
            return id;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public String getShareGrowth() {
            return shareGrowth;
        }

        public String getTitle() {
            return title;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerA(String answerA) {
            this.answerA = answerA;
        }

        public void setAnswerB(String answerB) {
            this.answerB = answerB;
        }

        public void setAnswerC(String answerC) {
            this.answerC = answerC;
        }

        public void setAnswerD(String answerD) {
            this.answerD = answerD;
        }

        public void setExpound(String expound) {
            this.expound = expound;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getShareBaseUrl() {
            return shareBaseUrl;
        }

        public void setShareBaseUrl(String shareBaseUrl) {
            this.shareBaseUrl = shareBaseUrl;
        }

        public String getShareUrlSuffix() {
            return shareUrlSuffix;
        }

        public void setShareUrlSuffix(String shareUrlSuffix) {
            this.shareUrlSuffix = shareUrlSuffix;
        }

        public String getOptionAText() {
            return optionAText;
        }

        public void setOptionAText(String optionAText) {
            this.optionAText = optionAText;
        }

        public String getOptionBText() {
            return optionBText;
        }

        public void setOptionBText(String optionBText) {
            this.optionBText = optionBText;
        }

        public String getOptionCText() {
            return optionCText;
        }

        public void setOptionCText(String optionCText) {
            this.optionCText = optionCText;
        }

        public String getOptionDText() {
            return optionDText;
        }

        public void setOptionDText(String optionDText) {
            this.optionDText = optionDText;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAnalysisHtml() {
            return analysisHtml;
        }

        public void setAnalysisHtml(String analysisHtml) {
            this.analysisHtml = analysisHtml;
        }
    }
}
