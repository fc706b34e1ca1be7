/*
 * Wraps a single SchoolLiveCodeVOBean holding code, content and type strings taken from a
 * response; the outer getter returns null until the nested object is set.
 */
package com.hb.android.http.response;

/**
 * desc   : 查询码信息
 */
public final class InquireCodeBean {

    private SchoolLiveCodeVOBean schoolLiveCodeVO;

    public SchoolLiveCodeVOBean getSchoolLiveCodeVO() {
        return schoolLiveCodeVO;
    }

    public void setSchoolLiveCodeVO(SchoolLiveCodeVOBean schoolLiveCodeVO) {
        this.schoolLiveCodeVO = schoolLiveCodeVO;
    }

    public static class SchoolLiveCodeVOBean {

        private String code;
        private String content;
        private String type;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Only this setter returns the bean; setCode and setType return void, so a chain must
         * start with setContent.
         */
        public SchoolLiveCodeVOBean setContent(String content) {
            this.content = content;
            return this;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
