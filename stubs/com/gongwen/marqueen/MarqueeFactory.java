/* Stand-in for the MarqueeView library (com.gongwen.marqueen, not served by any registry): turns a data list into
   the item views a marquee flips through, one view per data item. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 *  跑马灯条目工厂
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private List<E> mDatas = new ArrayList<>();
    private List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /**
     * 为一条数据创建条目
     */
    protected abstract T generateMarqueeItemView(E data);

    /**
     * 设置数据，并为每条数据创建条目
     */
    public void setData(List<E> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        mViews = new ArrayList<>();
        for (E data : mDatas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<E> getData() {
        return mDatas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
