/*
 * Holds one line of a score ledger: a date, description, title, score type and three score
 * amounts. Every value is a String, including the amounts, so they must be parsed before any
 * arithmetic. For example, incomeScore "30" and refundScore "5" become "305" when joined with +
 * instead of being parsed and added to 35.
 */
package app.model;

/**
 * 积分收益与消费总表（这里更是一种通用格式，有些消费直接显示)
 */
public final class ScoreRecord {
    private String createDate;
    private String depict;
    private String incomeScore;
    private String refundScore;
    private String scoreType;
    private String title;
    /**
     * Stored as given, and nothing here recomputes it from incomeScore and refundScore.
     */
    private String totalScore;

    public String getCreateDate() {
        return createDate;
    }

    public String getDepict() {
        return depict;
    }

    public String getIncomeScore() {
        return incomeScore;
    }

    public String getRefundScore() {
        return refundScore;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setIncomeScore(String incomeScore) {
        this.incomeScore = incomeScore;
    }

    public void setRefundScore(String refundScore) {
        this.refundScore = refundScore;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

}
