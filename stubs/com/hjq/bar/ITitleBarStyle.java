/* Stand-in for the TitleBar library (com.hjq.bar, not served by any registry): the look a TitleBar takes when its
   layout does not say otherwise (set once for the whole app with TitleBar.setDefaultStyle). */
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 *  标题栏样式接口
 */
public interface ITitleBarStyle {

    /** 标题栏背景 */
    Drawable getTitleBarBackground(Context context);

    /** 返回按钮图标（左项的默认图标） */
    Drawable getBackButtonDrawable(Context context);

    /** 标题颜色 */
    ColorStateList getTitleColor(Context context);

    /** 左项文字颜色 */
    ColorStateList getLeftTitleColor(Context context);

    /** 右项文字颜色 */
    ColorStateList getRightTitleColor(Context context);

    /** 标题字体大小（px） */
    float getTitleSize(Context context);

    /** 左项字体大小（px） */
    float getLeftTitleSize(Context context);

    /** 右项字体大小（px） */
    float getRightTitleSize(Context context);

    /** 左右两项及标题的水平内间距（px） */
    int getChildHorizontalPadding(Context context);

    /** 左右两项及标题的垂直内间距（px），决定标题栏的高度 */
    int getChildVerticalPadding(Context context);

    /** 是否显示底部分割线 */
    boolean isLineVisible(Context context);

    /** 分割线 */
    Drawable getLineDrawable(Context context);

    /** 分割线高度（px） */
    int getLineSize(Context context);
}
