/* Stand-in for the TitleBar library (com.hjq.bar, not served by any registry): the light bar style - white
   background, dark back arrow and title, grey side texts, a thin grey line under the bar. */
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.hjq.bar.ITitleBarStyle;

/**
 *  日间主题样式
 */
public class LightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        // appcompat's back arrow, tinted dark like the title
        Drawable drawable = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, 0xFF222222);
        return drawable;
    }

    @Override
    public ColorStateList getTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF222222);
    }

    @Override
    public ColorStateList getLeftTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF666666);
    }

    @Override
    public ColorStateList getRightTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF666666);
    }

    @Override
    public float getTitleSize(Context context) {
        return sp(context, 16);
    }

    @Override
    public float getLeftTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public float getRightTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public int getChildHorizontalPadding(Context context) {
        return (int) dp(context, 12);
    }

    @Override
    public int getChildVerticalPadding(Context context) {
        return (int) dp(context, 14);
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public int getLineSize(Context context) {
        return 1;
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }
}
