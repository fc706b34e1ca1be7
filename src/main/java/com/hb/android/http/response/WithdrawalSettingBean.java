/*
 * Holds withdrawal settings as one final wrapper around an IncomeWithdrawSettingVOBean that has
 * text fields and int limits.
 */
package com.hb.android.http.response;

public final class WithdrawalSettingBean {

    /**
     * Null until setIncomeWithdrawSettingVO runs; check it before reading any setting.
     */
    private IncomeWithdrawSettingVOBean incomeWithdrawSettingVO;

    public IncomeWithdrawSettingVOBean getIncomeWithdrawSettingVO() {
        return incomeWithdrawSettingVO;
    }

    public void setIncomeWithdrawSettingVO(IncomeWithdrawSettingVOBean incomeWithdrawSettingVO) {
        this.incomeWithdrawSettingVO = incomeWithdrawSettingVO;
    }

    public static class IncomeWithdrawSettingVOBean {
        private String content;
        private String id;
        /**
         * The three level counts and the score bounds are primitive ints, so any value never set
         * reads as 0 rather than null.
         */
        private int levelOneNum;
        private int levelThreeNum;
        private int levelTwoNum;
        /**
         * Nothing here checks that minScore is at most maxScore. A caller testing a score must do
         * the comparison itself, e.g. with minScore 100 and maxScore 500, a score of 300 passes
         * and 600 does not.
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
    }
}
