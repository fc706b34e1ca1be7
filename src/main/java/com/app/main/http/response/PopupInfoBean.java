/*
 * Response model for the home-page welfare popup: one outer object holding a Popup of string
 * fields. The classes have getters only and nothing in them sets a field, so all values come from
 * the parsed response. Flags such as status and goType are strings, so callers compare them with
 * "1", not numbers.
 */
package com.app.main.http.response;

/**
 * 首页福利弹窗 (new/sys/popupInfor): the popup is shown when status is "1".
 */
public final class PopupInfoBean {

    private Popup popup;

    /**
     * Null when the response carries no popup object.
     */
    public Popup getPopup() {
        return popup;
    }

    public static class Popup {
        private String content;     // 富文本内容 (goType "1")
        private String goType;      // 1 富文本, 2 网页, 3 原生页面
        private String info;        // 弹窗文字
        private String link;        // 链接 (goType "2")
        private String status;      // "1" 显示
        private String title;
        private String type;
        private String typeId;

        public String getContent() {
            return content;
        }

        public String getGoType() {
            return goType;
        }

        public String getInfo() {
            return info;
        }

        public String getLink() {
            return link;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }
    }
}
