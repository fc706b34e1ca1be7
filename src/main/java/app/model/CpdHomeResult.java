/*
 * Wraps one CpdHome record of score and requirement values held as text, and the wrapper's
 * setCpdHome can be chained. Several fields carry the get prefix in their own names, so their
 * accessors look doubled or shortened. Two of the fields each have two readers that return the
 * same value.
 */
package app.model;

public final class CpdHomeResult {

    private CpdHome cpdHome;

    public CpdHome getCpdHome() {
        return cpdHome;
    }

    /**
     * Returns the wrapper, so creating and filling it can be written as one expression.
     */
    public CpdHomeResult setCpdHome(CpdHome cpdHome) {
        this.cpdHome = cpdHome;
        return this;
    }

    public static class CpdHome {

        /**
         * The field itself is named getLastScore, so its reader is getLastScore() and its writer
         * is setGetLastScore. Likewise, the field getScore is read through getGetScore().
         */
        private String getLastScore;
        private String getScore;
        private String infor;
        private String isDeclare;
        private String isPass;
        private String requireScore;
        private String requireScoreLast;
        private String info;
        private String yq;
        private String yh;
        private String mnYq;
        private String mnYh;

        public String getLastScore() {
            return getLastScore;
        }

        public String getGetScore() {
            return getScore;
        }

        public String getInfor() {
            return infor;
        }

        /**
         * isDeclare() and getIsDeclare() return the same field, as do isPass() and getIsPass().
         * Both fields are String, so either reader gives the raw text.
         */
        public String isDeclare() {
            return isDeclare;
        }

        public String isPass() {
            return isPass;
        }

        public String getRequireScore() {
            return requireScore;
        }

        public String getRequireScoreLast() {
            return requireScoreLast;
        }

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

        /**
         * Returns this for chaining, as does setRequireScoreLast; the other setters in CpdHome
         * return void.
         */
        public CpdHome setIsPass(String isPass) {
            this.isPass = isPass;
            return this;
        }

        public void setRequireScore(String requireScore) {
            this.requireScore = requireScore;
        }

        public CpdHome setRequireScoreLast(String requireScoreLast) {
            this.requireScoreLast = requireScoreLast;
            return this;
        }

        public String getIsDeclare() {
            return isDeclare;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getYq() {
            return yq;
        }

        public void setYq(String yq) {
            this.yq = yq;
        }

        public String getYh() {
            return yh;
        }

        public void setYh(String yh) {
            this.yh = yh;
        }

        public String getMnYq() {
            return mnYq;
        }

        public void setMnYq(String mnYq) {
            this.mnYq = mnYq;
        }

        public String getMnYh() {
            return mnYh;
        }

        public void setMnYh(String mnYh) {
            this.mnYh = mnYh;
        }

        public String getIsPass() {
            return isPass;
        }
    }

}
