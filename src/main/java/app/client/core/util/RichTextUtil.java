/*
 * Passes activity rich text to HtmlUtils.wrapHtml and returns the resulting HTML page unchanged.
 */
package app.client.core.util;

import com.hb.android.util.HtmlUtils;

/**
 * 活动富文本转成可直接加载的 HTML 页面
 */
public final class RichTextUtil {

    private RichTextUtil() {}

    /**
     * See {@link HtmlUtils#wrapHtml(String)}.
     */
    public static String toHtml(String content) {
        return HtmlUtils.wrapHtml(content);
    }
}
