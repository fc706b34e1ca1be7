/*
 * Holds an exam result that splits subjects into two lists, examNot and examYes, each with its own
 * element type. ExamInfoBean only wraps one ExamResultBean, so callers go through getExamResult()
 * and then pick a list. The two element types share eight string fields. ExamNotBean adds orderId
 * and subjectId, so only entries from examNot carry those two values. Nothing is derived or
 * checked, and fields stay null until set.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 考试科目
 */
public final class ExamInfoBean {

    /**
     * This field is null until setExamResult runs. On an unfilled bean,
     * getExamResult().getExamNot() therefore throws a NullPointerException.
     */
    private ExamResultBean examResult;

    public ExamResultBean getExamResult() {
        return examResult;
    }

    public void setExamResult(ExamResultBean examResult) {
        this.examResult = examResult;
    }

    public static class ExamResultBean {
        /**
         * Both lists are stored and returned as the same references. Neither is sorted, filtered
         * or compared with the other, and nothing here keeps one entry out of both lists.
         */
        private List<ExamNotBean> examNot;
        private List<ExamYesBean> examYes;

        public List<ExamNotBean> getExamNot() {
            return examNot;
        }

        public List<ExamYesBean> getExamYes() {
            return examYes;
        }

        /**
         * setExamNot returns void while setExamYes returns this, so only setExamYes can start a
         * chain.
         */
        public void setExamNot(List<ExamNotBean> examNot) {
            this.examNot = examNot;
        }

        public ExamResultBean setExamYes(List<ExamYesBean> examYes) {
            this.examYes = examYes;
            return this;
        }

        /**
         * ExamYesBean and ExamNotBean are separate classes with no shared parent. Code that
         * handles both must deal with each type on its own or copy fields across.
         */
        public static class ExamYesBean {

            private String createDate;
            private String examFinishTime;
            /**
             * fraction is text. Any score comparison needs the caller to parse it and decide what
             * null or non-numeric text means.
             */
            private String fraction;
            private String id;
            /**
             * isEligible, isExam and isOnlineExamination are string flags. This class neither
             * interprets them nor relates them to each other.
             */
            private String isEligible;
            private String isExam;
            private String isOnlineExamination;
            private String name;

            public String getCreateDate() {
                return createDate;
            }

            public String getExamFinishTime() {
                return examFinishTime;
            }

            public String getFraction() {
                return fraction;
            }

            public String getId() {
                return id;
            }

            public String getIsEligible() {
                return isEligible;
            }

            public String getIsExam() {
                return isExam;
            }

            public String getIsOnlineExamination() {
                return isOnlineExamination;
            }

            public String getName() {
                return name;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setExamFinishTime(String examFinishTime) {
                this.examFinishTime = examFinishTime;
            }

            public void setFraction(String fraction) {
                this.fraction = fraction;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsEligible(String isEligible) {
                this.isEligible = isEligible;
            }

            public void setIsExam(String isExam) {
                this.isExam = isExam;
            }

            public void setIsOnlineExamination(String isOnlineExamination) {
                this.isOnlineExamination = isOnlineExamination;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Declared field for field like ExamYesBean, so a change to one of the shared fields must
         * be made in both classes.
         */
        public static class ExamNotBean {

            private String createDate;
            private String examFinishTime;
            private String fraction;
            private String id;
            private String isEligible;
            private String isExam;
            private String isOnlineExamination;
            private String name;
            /**
             * orderId and subjectId have setters that can be chained, while the eight shared
             * fields have void setters. A chain therefore works only across these two.
             */
            private String orderId;
            private String subjectId;

            public String getCreateDate() {
                return createDate;
            }

            public String getExamFinishTime() {
                return examFinishTime;
            }

            public String getFraction() {
                return fraction;
            }

            public String getId() {
                return id;
            }

            public String getIsEligible() {
                return isEligible;
            }

            public String getIsExam() {
                return isExam;
            }

            public String getIsOnlineExamination() {
                return isOnlineExamination;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setExamFinishTime(String examFinishTime) {
                this.examFinishTime = examFinishTime;
            }

            public void setFraction(String fraction) {
                this.fraction = fraction;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsEligible(String isEligible) {
                this.isEligible = isEligible;
            }

            public void setIsExam(String isExam) {
                this.isExam = isExam;
            }

            public void setIsOnlineExamination(String isOnlineExamination) {
                this.isOnlineExamination = isOnlineExamination;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ExamNotBean setOrderId(String orderId) {
                this.orderId = orderId;
                return this;
            }

            public ExamNotBean setSubjectId(String subjectId) {
                this.subjectId = subjectId;
                return this;
            }
        }
    }
}
