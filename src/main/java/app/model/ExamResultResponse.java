/*
 * Wraps one ExamResult, which groups exam records into four separate lists of two item types.
 * ExamNotItem carries fourteen String fields and ExamYesItem eight, the eight being common to
 * both. The lists are independent references: examNot and list both hold ExamNotItem, examYes and
 * bottomList both hold ExamYesItem, and setting one leaves its look-alike unchanged. Almost every
 * setter returns void; setExamYes, setOrderId and setSubjectId return this. Every field is null
 * until assigned.
 */
package app.model;

import java.util.List;

public final class ExamResultResponse {
    /**
     * Null until setExamResult runs, so callers must check it before reading any of the lists.
     */
    private ExamResult examResult;

    public ExamResult getExamResult() {
        return examResult;
    }

    public void setExamResult(ExamResult examResult) {
        this.examResult = examResult;
    }

    /**
     * A static nested class, so ExamResult objects can be created on their own with new
     * ExamResponse-free construction via new ExamResultResponse.ExamResult().
     */
    public static class ExamResult {
        /**
         * Same element type as list but a different field; code reading examNot sees nothing added
         * through setList.
         */
        private List<ExamNotItem> examNot;
        /**
         * Same element type as bottomList but a separate reference, so filling one leaves the
         * other null.
         */
        private List<ExamYesItem> examYes;
        private List<ExamNotItem> list;
        private List<ExamYesItem> bottomList;

        public List<ExamNotItem> getExamNot() {
            return examNot;
        }

        public List<ExamYesItem> getExamYes() {
            return examYes;
        }

        /**
         * Returns void, while setExamYes returns this; only setExamYes can start a chain on
         * ExamResult.
         */
        public void setExamNot(List<ExamNotItem> examNot) {
            this.examNot = examNot;
        }

        public ExamResult setExamYes(List<ExamYesItem> examYes) {
            this.examYes = examYes;
            return this;
        }

        /**
         * Shares its first eight fields with ExamYesItem and adds orderId, subjectId, isExempt,
         * sort, examType and time. No conversion exists between the two item types, so moving a
         * record from one list type to the other means copying fields one by one.
         */
        public static class ExamNotItem {
            private String createDate;
            private String examFinishTime;
            /**
             * Held as text; a value like "85.5" must be parsed before adding or comparing scores
             * numerically.
             */
            private String fraction;
            private String id;
            /**
             * isEligible, isExam and isOnlineExamination are Strings, not booleans, so callers
             * test them by comparing text values.
             */
            private String isEligible;
            private String isExam;
            private String isOnlineExamination;
            private String name;
            private String orderId;
            private String subjectId;
            private String isExempt;
            /**
             * A String, so ordering items by String comparison puts "10" before "9"; a numeric
             * order needs the caller to parse it.
             */
            private String sort;
            private String examType;
            private String time;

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

            /**
             * One of only two ExamNotItem setters that return this, so
             * item.setOrderId("o").setSubjectId("s") chains while every other setter must stand
             * alone.
             */
            public ExamNotItem setOrderId(String orderId) {
                this.orderId = orderId;
                return this;
            }

            public ExamNotItem setSubjectId(String subjectId) {
                this.subjectId = subjectId;
                return this;
            }

            public String getIsExempt() {
                return isExempt;
            }

            public void setIsExempt(String isExempt) {
                this.isExempt = isExempt;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getExamType() {
                return examType;
            }

            public void setExamType(String examType) {
                this.examType = examType;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Holds only the eight fields common to both item types; all its setters return void, so
         * each field is set in its own statement.
         */
        public static class ExamYesItem {
            private String createDate;
            private String examFinishTime;
            private String fraction;
            private String id;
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
         * Returns the list field, which is distinct from examNot even though both carry
         * ExamNotItem elements.
         */
        public List<ExamNotItem> getList() {
            return list;
        }

        public void setList(List<ExamNotItem> list) {
            this.list = list;
        }

        /**
         * Returns bottomList, which is distinct from examYes even though both carry ExamYesItem
         * elements.
         */
        public List<ExamYesItem> getBottomList() {
            return bottomList;
        }

        public void setBottomList(List<ExamYesItem> bottomList) {
            this.bottomList = bottomList;
        }
    }
}
