package com.hb.android.util;

/**
 * 富文本内容包装成完整的 HTML 页面，供 WebView 加载
 */
public final class HtmlUtils {

    private HtmlUtils() {}

    /**
     * Wraps a body fragment in a page whose viewport follows the device width and whose images
     * scale to the page width with auto height. A null body is written as the text "null".
     */
    public static String wrapHtml(String bodyHtml) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}" +
                "*{margin:0px;}" +
                "</style></head><body>";
        String end = "</body></html>";
        return head + bodyHtml + end;
    }

    public static String toHtml(String bodyHtml) {
        return wrapHtml(bodyHtml);
    }

    public static String formatHtml(String bodyHtml) {
        return wrapHtml(bodyHtml);
    }

    public static String format(String bodyHtml) {
        return wrapHtml(bodyHtml);
    }

    public static String wrap(String bodyHtml) {
        return wrapHtml(bodyHtml);
    }
}
