/*
 * Filters typed or pasted text so that the whole field, after the edit, still fully matches one
 * regular expression. The constructor reads the rule from the layout, compiles it in setInputRegex
 * and appends this view to its own input filters. filter() then builds the text the edit would
 * produce and either keeps the inserted characters or drops them all. When no rule is set, every
 * edit passes unchanged.
 */
package com.hb.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * 正则输入框：只接受使文本仍然匹配正则的输入。
 *
 * The rule comes from the layout: app:inputRegex (a regular expression) or app:regexType, one of
 * mobile (1 and up to ten more digits), chinese, english, count (a positive whole number), name
 * (Chinese, letters and digits) and nonnull (no blanks).
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /**
     * The attributes are read by raw name from the app's resource namespace, so no styleable
     * declaration is needed to use them.
     */
    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    /** 手机号（只能以 1 开头） */
    private static final String REGEX_MOBILE = "[1]\\d{0,10}";
    /** 中文 */
    private static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]*";
    /** 英文 */
    private static final String REGEX_ENGLISH = "[a-zA-Z]*";
    /** 计数（非 0 开头的数字） */
    private static final String REGEX_COUNT = "[1-9]\\d*";
    /** 用户名（中文、英文、数字） */
    private static final String REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z\\d]*";
    /** 非空格的字符 */
    private static final String REGEX_NONNULL = "\\S+";

    /**
     * Stays null unless the layout gives a rule; filter() lets every edit through while it is
     * null.
     */
    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        // An explicit inputRegex wins: when present, regexType is never read.
        String regex = attrs.getAttributeValue(NAMESPACE, "inputRegex");
        if (regex != null) {
            setInputRegex(regex);
            return;
        }
        String type = attrs.getAttributeValue(NAMESPACE, "regexType");
        if (type == null) {
            return;
        }
        // An unknown regexType leaves the field unfiltered. The mobile and count types also switch
        // the keyboard to phone or number input.
        switch (type) {
            case "mobile":
                setInputRegex(REGEX_MOBILE);
                setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "chinese":
                setInputRegex(REGEX_CHINESE);
                break;
            case "english":
                setInputRegex(REGEX_ENGLISH);
                break;
            case "count":
                setInputRegex(REGEX_COUNT);
                setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "name":
                setInputRegex(REGEX_NAME);
                break;
            case "nonnull":
                setInputRegex(REGEX_NONNULL);
                break;
            default:
                break;
        }
    }

    /**
     * 设置输入正则
     */
    private void setInputRegex(String regex) {
        if (regex == null || regex.isEmpty()) {
            return;
        }
        // The filter is appended after any existing ones such as a length limit, so those keep
        // working and this one sees their output.
        mPattern = Pattern.compile(regex);
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = this;
        setFilters(newFilters);
    }

    /**
     * {@link InputFilter}
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return source;
        }
        // Rebuilds the text the edit would leave: dest with dstart..dend replaced by source's
        // start..end. With "13" in the field and "5" typed at the end this gives "135", which
        // matches the mobile rule and is kept; typing "a" gives "13a", so "" is returned and
        // nothing is inserted.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Deleting everything is always allowed.
        if (result.isEmpty() || mPattern.matcher(result).matches()) {
            return source;
        }
        return "";
    }
}
