package com.app.main.http.response;

/**
 * 通用弹窗 (new/commonPopup/getCommonPopup): shown when status is "1"; style picks the layout
 * ("1" one image, with titleFlag "0" without title; "2" two; "3" three).
 */
public final class CommonPopupBean {

    private Popup popup;

    public Popup getPopup() {
        return popup;
    }

    public static class Popup {
        private String content;     // 富文本内容 (goType "1")
        private String goType;      // 0 我知道了, 1 富文本, 2 网页, 3 原生页面
        private String img;         // 弹窗图片
        private String info;        // 弹窗文字
        private String link;        // 链接 (goType "2")
        private String remarks;     // 备注, "" hides it
        private String status;      // "1" 显示
        private String style;       // 弹窗样式 1/2/3
        private String title;
        private String titleFlag;   // "0" 无标题
        private String type;
        private String typeId;

        public String getContent() {
            return content;
        }

        public String getGoType() {
            return goType;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getLink() {
            return link;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleFlag() {
            return titleFlag;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }
    }
}
