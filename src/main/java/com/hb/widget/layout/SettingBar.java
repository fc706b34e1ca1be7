/*
 * Builds a two-text bar in code: a single-line title at the start and a single-line, lighter value
 * at the end, both vertically centred with 15dp padding. The constructor reads the texts from the
 * three app-namespace attributes, and setRightText and getRightText change or read the value
 * later.
 */
package com.hb.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 设置条：左边标题，右边内容。
 *
 * Layout attributes (app namespace): bar_leftText, bar_rightText, bar_rightHint (text or a
 * string reference).
 */
public class SettingBar extends FrameLayout {

    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 15dp to pixels for the current screen density; at density 3, for example, this
        // gives 45px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setSingleLine(true);
        mLeftView.setPadding(padding, padding, padding, padding);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mRightView = new TextView(context);
        mRightView.setTextColor(Color.parseColor("#999999"));
        mRightView.setHintTextColor(Color.parseColor("#CCCCCC"));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setSingleLine(true);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, padding, padding, padding);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Attributes exist only when the view is inflated from XML; when attrs is null, the bar
        // starts with empty texts.
        if (attrs != null) {
            mLeftView.setText(readText(attrs, "bar_leftText"));
            mRightView.setText(readText(attrs, "bar_rightText"));
            mRightView.setHint(readText(attrs, "bar_rightHint"));
        }
    }

    /**
     * Tries the attribute as a resource reference first and resolves it through the resources.
     * Otherwise it returns the raw attribute string, or null when the attribute is absent.
     */
    private CharSequence readText(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NAMESPACE, name, 0);
        if (id != 0) {
            return getResources().getText(id);
        }
        return attrs.getAttributeValue(NAMESPACE, name);
    }

    /**
     * 设置右边的文本
     */
    public SettingBar setRightText(CharSequence text) {
        // Returns this so calls can be chained.
        mRightView.setText(text);
        return this;
    }

    /**
     * 获取右边的文本
     */
    public CharSequence getRightText() {
        return mRightView.getText();
    }
}
