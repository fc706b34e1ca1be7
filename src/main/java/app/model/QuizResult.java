/*
 * Carries one quiz question: the result holds a QuizQuestion, and the question keeps every value,
 * from the option fields to the share and score fields, as a plain string. Options come in three
 * parallel sets, optionA to optionD, answerA to answerD and optionAText to optionDText. Each
 * letter is stored in separate fields with no link between the sets. Nothing here checks that
 * answer matches an option, joins shareBaseUrl with shareUrlSuffix, or parses score and time.
 */
package app.model;

public final class QuizResult {

    /**
     * Holds the question object; getMemberMallVO returns null until setMemberMallVO is called.
     */
    private QuizQuestion memberMallVO;

    public QuizQuestion getMemberMallVO() {
        return memberMallVO;
    }

    public void setMemberMallVO(QuizQuestion memberMallVO) {
        this.memberMallVO = memberMallVO;
    }

    public static class QuizQuestion {

        /**
         * First group of fifteen strings with getters and void setters. answer is a single field
         * apart from answerA to answerD, and setting it does not touch them.
         */
        private String answer, answerA, answerB, answerC, answerD, expound, id,
                isShare, isSignIn, optionA, optionB, optionC, optionD, shareGrowth, title;
        /**
         * Fields declared one per line after the first group; their accessors follow the first
         * group's.
         */
        private String content;
        private String examId;
        /**
         * score is a string, as is time; a value such as "90" is not parsed, so arithmetic on it
         * needs conversion first.
         */
        private String score;
        /**
         * shareBaseUrl and shareUrlSuffix are stored apart and never joined in this class, so the
         * caller has to assemble any full share link.
         */
        private String shareBaseUrl;
        private String shareUrlSuffix;
        /**
         * optionAText to optionDText sit beside optionA to optionD; each pair holds two
         * independent values for the same letter.
         */
        private String optionAText;
        private String optionBText;
        private String optionCText;
        private String optionDText;
        private String time;
        /**
         * Stored as given; this class neither escapes nor strips markup in it.
         */
        private String analysisHtml;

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

        /**
         * isSignIn and isShare are strings, so a yes-or-no test on them is a text comparison done
         * by the caller.
         */
        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
