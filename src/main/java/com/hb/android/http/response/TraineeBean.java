/*
 * Wraps a list of entries, each with six String fields and setters that return the entry for
 * chaining.
 */
package com.hb.android.http.response;

import java.util.List;

public final class TraineeBean {

    /**
     * List<list> names the inner class below; it stays null until setList runs, and getList
     * returns the same object.
     */
    private List<list> list;

    public List<TraineeBean.list> getList() {
        return list;
    }

    public TraineeBean setList(List<TraineeBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Inner, non-static class, so an entry must be created through a TraineeBean instance, as
     * trainee.new list().
     */
    public class list {

        private String img;
        private String memberId;
        private String memberName;
        /**
         * ranking and score are text, so sorting them without parsing is lexical: "10" comes
         * before "9".
         */
        private String ranking;
        private String remind;
        private String score;

        public String getImg() {
            return img;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getRemind() {
            return remind;
        }

        public String getScore() {
            return score;
        }

        /**
         * Returns the entry, so e.setImg(i).setScore(s) chains across all six setters.
         */
        public TraineeBean.list setImg(String img) {
            this.img = img;
            return this;
        }

        public TraineeBean.list setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public TraineeBean.list setMemberName(String memberName) {
            this.memberName = memberName;
            return this;
        }

        public TraineeBean.list setRanking(String ranking) {
            this.ranking = ranking;
            return this;
        }

        public TraineeBean.list setRemind(String remind) {
            this.remind = remind;
            return this;
        }

        public TraineeBean.list setScore(String score) {
            this.score = score;
            return this;
        }
    }
}
