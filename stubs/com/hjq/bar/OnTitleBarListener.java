/* Stand-in for the TitleBar library (com.hjq.bar, not served by any registry): the click listener of the bar's
   left item, title and right item. Each method has an empty default, so a screen overrides only what it handles. */
package com.hjq.bar;

import android.view.View;

/**
 *  标题栏点击监听接口
 */
public interface OnTitleBarListener {

    /**
     * 左项被点击
     *
     * @param view     被点击的左项View
     */
    default void onLeftClick(View view) {}

    /**
     * 标题被点击
     *
     * @param view     被点击的标题View
     */
    default void onTitleClick(View view) {}

    /**
     * 右项被点击
     *
     * @param view     被点击的右项View
     */
    default void onRightClick(View view) {}
}
