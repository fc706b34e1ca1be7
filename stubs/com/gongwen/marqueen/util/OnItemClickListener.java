/* Stand-in for the MarqueeView library (com.gongwen.marqueen, not served by any registry): the click listener of a
   marquee item. */
package com.gongwen.marqueen.util;

import android.view.View;

/**
 *  跑马灯条目点击监听
 */
public interface OnItemClickListener<V extends View, E> {

    /**
     * @param mView      被点击的条目
     * @param mData      条目对应的数据
     * @param mPosition  条目在数据中的位置
     */
    void onItemClickListener(V mView, E mData, int mPosition);
}
