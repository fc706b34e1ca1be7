/*
 * Wraps one record of four string fields: code, content, tip and type. The holder's field stays
 * null until setSchoolLiveCodeVO is called.
 */
package app.model;

public final class LiveCodeBean {
    private LiveCodeVO schoolLiveCodeVO;

    public LiveCodeVO getSchoolLiveCodeVO() {
        return schoolLiveCodeVO;
    }

    public void setSchoolLiveCodeVO(LiveCodeVO schoolLiveCodeVO) {
        this.schoolLiveCodeVO = schoolLiveCodeVO;
    }

    public static class LiveCodeVO{
        /**
         * All four fields are raw text, and none is checked against the others.
         */
        private String code ;
        private String content ;
        private String tip ;
        private String type ;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getTip() {
            return tip;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * This is the only setter on the record that returns it, so setContent can lead a chain
         * while the others cannot.
         */
        public LiveCodeVO setContent(String content) {
            this.content = content;
            return this;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
