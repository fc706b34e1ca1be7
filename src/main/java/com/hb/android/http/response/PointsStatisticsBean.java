/*
 * One flat holder of seven String values, including incomeScore, refundScore and totalScore, each
 * stored and returned unchanged through void setters with no arithmetic, so totalScore is never
 * computed from the other two here.
 */
package com.hb.android.http.response;

/**
 * 积分明细
 */

public final class PointsStatisticsBean {

    /**
     * Every field starts null, and createDate stays in whatever text form it was given, with no
     * parsing or formatting.
     */
    private String createDate;
    private String depict;
    private String incomeScore;
    private String refundScore;
    private String scoreType;
    private String title;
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
