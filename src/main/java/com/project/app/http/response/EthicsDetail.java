/*
 * Holds the response of the work-ethics detail call. A title and its content sit under the info
 * object.
 */
package com.project.app.http.response;

/**
 * 职业道德详情 (new/authenticationCommon/findWorkEthicsDetail)
 */
public final class EthicsDetail {

    /**
     * Stays null when the response has no info object, so callers check it before reading title or
     * content.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String title;
        /**
         * HTML body.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
