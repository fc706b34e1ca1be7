/*
 * Wraps a single nested cpdHome object that holds seven string score and status fields. The outer
 * bean only stores and returns that nested object. A caller reads values through getCpdHome() and
 * must handle it being null before it is set.
 */
package com.hb.android.http.response;

/**
 *    desc   : cpd首页
 */
public final class CpdHomeBean {

    private cpdHome cpdHome;

    /**
     * The fields getLastScore and getScore already start with "get", so their accessors become
     * getGetLastScore and getGetScore. Renaming a field changes the accessor names that callers
     * use.
     */
    public static class cpdHome {
        private String getLastScore;
        private String getScore;
        private String infor;
        private String isDeclare;
        private String isPass;
        private String requireScore;
        private String requireScoreLast;

        public String getGetLastScore() {
            return getLastScore;
        }

        public String getGetScore() {
            return getScore;
        }

        public String getInfor() {
            return infor;
        }

        public String getIsDeclare() {
            return isDeclare;
        }

        public String getIsPass() {
            return isPass;
        }

        public String getRequireScore() {
            return requireScore;
        }

        public String getRequireScoreLast() {
            return requireScoreLast;
        }

        /**
         * Only setIsPass and setRequireScoreLast return this. The other setters return void, so a
         * call chain must end at the first void setter.
         */
        public void setGetLastScore(String getLastScore) {
            this.getLastScore = getLastScore;
        }

        public void setGetScore(String getScore) {
            this.getScore = getScore;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setIsDeclare(String isDeclare) {
            this.isDeclare = isDeclare;
        }

        public cpdHome setIsPass(String isPass) {
            this.isPass = isPass;
            return this;
        }

        public void setRequireScore(String requireScore) {
            this.requireScore = requireScore;
        }

        public cpdHome setRequireScoreLast(String requireScoreLast) {
            this.requireScoreLast = requireScoreLast;
            return this;
        }
    }

    public cpdHome getCpdHome() {
        return cpdHome;
    }

    public CpdHomeBean setCpdHome(cpdHome cpdHome) {
        this.cpdHome = cpdHome;
        return this;
    }
}
