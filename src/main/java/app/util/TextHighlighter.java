package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果中关键字高亮
 */
public final class TextHighlighter {

    private TextHighlighter() {}

    /**
     * Colours every match of keyword in text. The keyword is compiled as a regular expression, so
     * text such as "(" throws PatternSyntaxException and a null keyword throws; callers catch
     * these and keep the previous text.
     *
     * @param color   高亮颜色
     * @param text    原文
     * @param keyword 关键字
     */
    public static SpannableString highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
