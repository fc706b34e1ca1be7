/*
 * Holds the list behind a RecyclerView adapter and pairs every list change with the matching
 * notify call: a full refresh when the list is replaced, item-level calls for single edits. The
 * list passed in becomes the backing list itself, so later adds, removes and clears act on the
 * caller's list, and that list must allow them. The last-page flag is only stored and read here.
 */
package com.hb.base;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据集合的 RecyclerView 适配器基类，分页加载时用 setLastPage 标记最后一页。
 *
 * @param <T> 条目数据类型
 */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter<T> {

    /** 列表数据 */
    private List<T> dataSet;
    /** 是否是最后一页 */
    private boolean lastPage;

    public BaseRecyclerAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing shows before setData.
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * 获取条目数量，同 {@link #getItemCount()}
     */
    public int getCount() {
        return getItemCount();
    }

    /**
     * 设置新的数据
     */
    public void setData(List<T> data) {
        dataSet = data;
        notifyDataSetChanged();
    }

    /** 同 {@link #setData(List)} */
    public void setList(List<T> data) {
        setData(data);
    }

    /** 同 {@link #setData(List)} */
    public void setNewData(List<T> data) {
        setData(data);
    }

    /** 同 {@link #setData(List)} */
    public void refreshData(List<T> data) {
        setData(data);
    }

    /**
     * 获取当前数据
     */
    public List<T> getData() {
        return dataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // With no rows yet, the passed list simply becomes the backing list through a full
        // refresh.
        if (dataSet == null || dataSet.isEmpty()) {
            setData(data);
            return;
        }
        dataSet.addAll(data);
        // The inserted block starts at the old size: with 10 rows and 5 added, the size becomes 15
        // and the range is start 10, count 5.
        notifyItemRangeInserted(dataSet.size() - data.size(), data.size());
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        // The same list object is emptied rather than dropped, so a later addItem reuses it.
        if (dataSet == null || dataSet.isEmpty()) {
            return;
        }
        dataSet.clear();
        notifyDataSetChanged();
    }

    /** 同 {@link #clearData()} */
    public void clear() {
        clearData();
    }

    /**
     * 数据集合为空时先创建一个，之后可以往里面添加条目
     */
    public void checkData() {
        if (dataSet == null) {
            dataSet = new ArrayList<>();
        }
    }

    /**
     * 获取某个位置上的数据
     */
    public T getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * 更新某个位置上的数据
     */
    public void setItem(int position, T item) {
        checkData();
        // set only replaces an existing element, so position must already exist even after
        // checkData.
        dataSet.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 添加单条数据
     */
    public void addItem(T item) {
        checkData();
        dataSet.add(item);
        notifyItemInserted(dataSet.size() - 1);
    }

    /**
     * 删除某个位置上的数据
     */
    public void removeItem(int position) {
        // The list changes before notifyItemRemoved so the adapter reports the new count; position
        // must be in range.
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    /** 同 {@link #removeItem(int)} */
    public void remove(int position) {
        removeItem(position);
    }

    /**
     * 是否是最后一页
     */
    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * 设置是否是最后一页
     */
    public void setLastPage(boolean lastPage) {
        // No redraw follows, so the change only shows once something reads isLastPage.
        this.lastPage = lastPage;
    }

    /** 同 {@link #setLastPage(boolean)} */
    public void setLoadEnd(boolean lastPage) {
        setLastPage(lastPage);
    }

    /** 同 {@link #setLastPage(boolean)} */
    public void setNoMoreData(boolean lastPage) {
        setLastPage(lastPage);
    }

    /** 同 {@link #setLastPage(boolean)} */
    public void loadMoreEnd(boolean lastPage) {
        setLastPage(lastPage);
    }

    /**
     * 刷新所有条目
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
