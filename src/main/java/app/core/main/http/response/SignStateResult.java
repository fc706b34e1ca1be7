/*
 * Response model for the daily sign-in state. SignStateResult wraps one nested Info, which holds
 * the answer count, today's answer state, growth values and the daily task list. Numeric-looking
 * values are kept as strings, so callers compare them as text, for example answerState against
 * "0". Setters return their own object so calls can be chained. Nothing is validated, and a field
 * stays null until it is set.
 */
package app.core.main.http.response;

import java.util.List;

import project.module.app.data.model.DailyTaskBean;

/**
 * 每日签到状态：今天是否已答题、成长值、答题统计和每日任务
 */
public final class SignStateResult {

    /**
     * Stays null until setInfo is called, and getInfo returns it without a check, so callers must
     * handle a missing Info.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public SignStateResult setInfo(Info info) {
        this.info = info;
        return this;
    }

    public static class Info {
        /** 已答题数 */
        private String answerCount;
        /** 今天的题："0" 未答 */
        private String answerState;
        /** 当前成长值 */
        private String growth;
        /** 答题获得的成长值 */
        private String growthCount;
        /**
         * Tasks reuse DailyTaskBean's task type; the setter stores the given list reference, and
         * the getter returns that same reference.
         */
        private List<DailyTaskBean.Data.Task> taskList;

        public String getAnswerCount() {
            return answerCount;
        }

        public Info setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
            return this;
        }

        public String getAnswerState() {
            return answerState;
        }

        public Info setAnswerState(String answerState) {
            this.answerState = answerState;
            return this;
        }

        public String getGrowth() {
            return growth;
        }

        public Info setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public String getGrowthCount() {
            return growthCount;
        }

        public Info setGrowthCount(String growthCount) {
            this.growthCount = growthCount;
            return this;
        }

        public List<DailyTaskBean.Data.Task> getTaskList() {
            return taskList;
        }

        public Info setTaskList(List<DailyTaskBean.Data.Task> taskList) {
            this.taskList = taskList;
            return this;
        }
    }
}
