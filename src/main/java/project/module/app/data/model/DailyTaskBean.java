/*
 * Holds one daily task as plain String fields that are filled through the setters (or by a mapper
 * writing the fields) and read back through the getters. Codes and amounts such as type, status,
 * growth and flag stay strings, so callers compare them as text, for example status against "1",
 * and do no number parsing here. Data has no fields of its own and only nests Task.
 */
package project.module.app.data.model;

/**
 * 每日任务
 */
public class DailyTaskBean {

    /**
     * Only wraps Task; an instance of Data carries no state.
     */
    public static class Data {

        /**
         * 单个任务（签到页的 taskList 项）
         */
        public static class Task {
            /** 任务图标 */
            private String icon;
            /** 任务名称 */
            private String name;
            /** 奖励的成长值 */
            private String growth;
            /** 奖励类型："1" 奖励高达，"2" 奖励，其他 额外奖励 */
            private String type;
            /** "1" 已完成 */
            private String status;
            /** "1" 答题，"2" 分享 */
            private String img;
            /** 跳转标识（31~36） */
            private String flag;
            /** "0" 可点击跳转 */
            private String exchangeType;

            /**
             * No getter converts or defaults its value: each returns exactly what was stored, or
             * null if that field was never set.
             */
            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGrowth() {
                return growth;
            }

            public void setGrowth(String growth) {
                this.growth = growth;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getExchangeType() {
                return exchangeType;
            }

            public void setExchangeType(String exchangeType) {
                this.exchangeType = exchangeType;
            }
        }
    }
}
