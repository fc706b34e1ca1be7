/*
 * Builds the toast's view in code: a centered white TextView on a rounded dark background, with
 * sizes converted from sp and dp to pixels for the device's density.
 */
package com.hb.android.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.style.IToastStyle;

/**
 * Toast 样式：屏幕中间的半透明黑底圆角白字
 */
public final class ToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        // The standard message id, so code that looks up the toast's text view by that id finds
        // this one.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp2px(context, 24);
        int vertical = dp2px(context, 16);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        // ARGB: alpha 0xB3 is 179 of 255, so the black is about 70% opaque.
        background.setColor(0xB3000000);
        background.setCornerRadius(dp2px(context, 10));
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    private static int dp2px(Context context, float dp) {
        // Example: at a density of 3.0, 24 dp gives 72 px; the cast drops any fraction, so 2.5 px
        // becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
