/*
 * Wraps one IncomeWithdrawSetting record holding text content, three level counts, and score and
 * points bounds. The int fields default to 0, so an unset bound reads as 0 rather than null. Most
 * fields have void setters, while notice, maxPoints and minPoints have getters only.
 */
package app.model;

public final class IncomeWithdrawSettingResponse {

    private IncomeWithdrawSetting incomeWithdrawSettingVO;

    public IncomeWithdrawSetting getIncomeWithdrawSettingVO() {
        return incomeWithdrawSettingVO;
    }

    public void setIncomeWithdrawSettingVO(IncomeWithdrawSetting incomeWithdrawSettingVO) {
        this.incomeWithdrawSettingVO = incomeWithdrawSettingVO;
    }

    public static class IncomeWithdrawSetting {

        private String content;
        private String id;
        private int levelOneNum;
        private int levelThreeNum;
        private int levelTwoNum;
        /**
         * Both score bounds are stored as given, and nothing here checks that minScore is at most
         * maxScore. A caller testing a value against the bounds must itself handle a case such as
         * min 50 with max 10, which contains no value.
         */
        private int maxScore;
        private int minScore;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getLevelOneNum() {
            return levelOneNum;
        }

        public int getLevelThreeNum() {
            return levelThreeNum;
        }

        public int getLevelTwoNum() {
            return levelTwoNum;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevelOneNum(int levelOneNum) {
            this.levelOneNum = levelOneNum;
        }

        public void setLevelThreeNum(int levelThreeNum) {
            this.levelThreeNum = levelThreeNum;
        }

        public void setLevelTwoNum(int levelTwoNum) {
            this.levelTwoNum = levelTwoNum;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        /**
         * These three fields have no setters in this class, so through the accessors shown notice
         * stays null and maxPoints and minPoints stay 0.
         */
        private String notice;
        private int maxPoints;
        private int minPoints;

        public String getNotice() {
            return notice;
        }

        public int getMaxPoints() {
            return maxPoints;
        }

        public int getMinPoints() {
            return minPoints;
        }
    }
}
