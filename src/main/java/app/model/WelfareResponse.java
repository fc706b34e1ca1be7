/*
 * Wraps one Welfare record of nine String fields. Besides the usual getters, Welfare offers alias
 * getters that return the same fields under other names, so two getters may report one value. Only
 * setId returns the instance; the other setters return void.
 */
package app.model;

public final class WelfareResponse {

    private Welfare welfareVO;

    public Welfare getWelfareVO() {
        return welfareVO;
    }

    public void setWelfareVO(Welfare welfareVO) {
        this.welfareVO = welfareVO;
    }

    /**
     * Lighter than WelfareDetailResponse.Welfare: it has no jackpot list, no contentGoType, and is
     * not Serializable.
     */
    public static class Welfare {

        private String content;
        private String flag;
        private String goType;
        private String id;
        private String infor;
        private String link;
        private String title;
        private String type;
        private String typeid;

        public String getContent() {
            return content;
        }

        public String getFlag() {
            return flag;
        }

        public String getGoType() {
            return goType;
        }

        public String getId() {
            return id;
        }

        public String getInfor() {
            return infor;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public Welfare setId(String id) {
            this.id = id;
            return this;
        }

        public void setInfor(String infor) {
            this.infor = infor;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * Returns flag, the same value as getFlag and getShowFlag, so setting flag changes all
         * three.
         */
        public String getStatus() {
            return flag;
        }

        public String getShowFlag() {
            return flag;
        }

        /**
         * An alias for goType, so getJumpType() equals getGoType().
         */
        public String getJumpType() {
            return goType;
        }

        /**
         * An alias for typeid, which getTypeid also reads.
         */
        public String getTargetId() {
            return typeid;
        }

        /**
         * An alias for type, so getModuleType() and getType() return the same String.
         */
        public String getModuleType() {
            return type;
        }

        /**
         * An alias for infor. There is no field named message, so setInfor is how this value is
         * set.
         */
        public String getMessage() {
            return infor;
        }
    }
}
