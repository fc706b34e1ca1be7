package app.core.main.util;

import com.hb.android.util.HtmlUtils;

/**
 * 认证说明文本转成可直接加载的 HTML 页面
 */
public final class TextFormatter {

    private TextFormatter() {}

    /**
     * See {@link HtmlUtils#wrapHtml(String)}.
     */
    public static String format(String text) {
        return HtmlUtils.wrapHtml(text);
    }
}
