/*
 * RecyclerView adapter base over BaseRecyclerAdapter. It adds selectItem, which ignores its
 * position argument and rebinds every row.
 */
package app.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.base.BaseRecyclerAdapter;

/**
 * 项目中 RecyclerView 适配器的基类，数据和点击事件见 {@link BaseRecyclerAdapter}
 *
 * @param <T> 条目数据类型
 */
public abstract class AppAdapter<T> extends BaseRecyclerAdapter<T> {

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 选中某个条目：选中位置由子类或调用方保存，这里重新绑定所有条目，让它们按新的选中位置显示
     */
    public void selectItem(int position) {
        // Every row is rebound rather than two, since no previous selection is stored in this
        // class.
        notifyDataSetChanged();
    }
}
