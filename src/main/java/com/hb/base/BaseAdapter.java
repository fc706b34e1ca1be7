/*
 * Base RecyclerView adapter whose holders are inner BaseViewHolder instances, so they can reach
 * the adapter's context, RecyclerView and listeners. onBindViewHolder wires the click listeners
 * first and then runs the onBindView, bind, bindData, onBindViewHolder, onBind chain, in which a
 * subclass overrides one link. Attaching records the RecyclerView (cleared on detach) and adds a
 * default LinearLayoutManager when none is set. There is one item click listener and one long
 * click listener; child click listeners are kept per view id. Every callback reports the holder's
 * current adapter position.
 */
package com.hb.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：创建 ViewHolder、分发条目和子 View 的点击事件。
 * 所有 ViewHolder 都继承 {@link BaseViewHolder}，绑定数据时回调它的 onBindView。
 *
 * @param <T> 条目数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<?>.BaseViewHolder> {

    /** 上下文对象 */
    private final Context context;
    /** RecyclerView 对象 */
    private RecyclerView recyclerView;

    /** 条目点击监听器 */
    private OnItemClickListener itemClickListener;
    /** 条目长按监听器 */
    private OnItemLongClickListener itemLongClickListener;
    /** 条目子 View 点击监听器 */
    private final SparseArray<OnChildViewClickListener> childClickListeners = new SparseArray<>();

    /**
     * The context is used for inflation, resources, strings, colours and the default layout
     * manager.
     */
    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<?>.BaseViewHolder holder, int position) {
        // Listeners are wired before the data, so anything a subclass's bind method sets on the
        // same views replaces them.
        holder.bindClickListeners();
        holder.onBindView(position);
    }

    /**
     * 获取 RecyclerView 对象
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so BaseViewHolder(int) can inflate with it as the parent and the click callbacks
        // can pass it on.
        this.recyclerView = recyclerView;
        // 用户没有设置布局管理器就用默认的
        if (recyclerView.getLayoutManager() == null) {
            // The default is used only when the RecyclerView has no layout manager; a subclass can
            // return null from createLayoutManager to leave it unset.
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Holders built from a layout id after detaching inflate without a parent, and click
        // callbacks then pass a null RecyclerView.
        this.recyclerView = null;
    }

    /**
     * 创建默认的布局管理器（RecyclerView 没有设置时使用）
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // LinearLayoutManager's default is a vertical list.
        return new LinearLayoutManager(context);
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置条目长按监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * 设置条目子 View 点击监听
     *
     * @param id            子 View 的 id
     * @param listener      点击监听
     */
    public void setOnChildClickListener(@IdRes int id, OnChildViewClickListener listener) {
        // A second listener for the same id replaces the first; ids added after a holder's first
        // bind are never attached to that holder, because child listeners are wired only once per
        // holder.
        childClickListeners.put(id, listener);
    }

    /**
     * 同 {@link #setOnChildClickListener(int, OnChildViewClickListener)}
     */
    public void setOnItemChildClickListener(@IdRes int id, OnChildViewClickListener listener) {
        setOnChildClickListener(id, listener);
    }

    /**
     * 同 {@link #setOnChildClickListener(int, OnChildViewClickListener)}
     */
    public void addOnItemChildClickListener(@IdRes int id, OnChildViewClickListener listener) {
        setOnChildClickListener(id, listener);
    }

    /**
     * 同 {@link #setOnChildClickListener(int, OnChildViewClickListener)}
     */
    public void setChildClickListener(@IdRes int id, OnChildViewClickListener listener) {
        setOnChildClickListener(id, listener);
    }

    /**
     * 同 {@link #setOnChildClickListener(int, OnChildViewClickListener)}
     */
    public void addChildClickViewIds(@IdRes int id, OnChildViewClickListener listener) {
        setOnChildClickListener(id, listener);
    }

    /**
     * ViewHolder 基类，子类在对应的 bind 方法里给条目绑定数据
     */
    public class BaseViewHolder extends RecyclerViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        /** 子 View 的点击监听已绑定（第一次绑定数据时） */
        private boolean childClicksBound;

        public BaseViewHolder(@LayoutRes int id) {
            // The RecyclerView serves as the parent so the row's root layout params are resolved
            // (attachToRoot is false); before attach it is null and those params are dropped.
            this(LayoutInflater.from(getContext()).inflate(id, getRecyclerView(), false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 设置条目和子 View 的点击事件，每次绑定时按当前的监听器设置
         */
        private void bindClickListeners() {
            if (itemClickListener != null) {
                // Set only while a listener exists; a view that keeps this holder as its listener
                // after the listener is cleared just finds null in onClick and does nothing.
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
            // Child views live as long as the holder, so they are wired on the first bind and
            // skipped on later binds of the recycled holder.
            if (childClicksBound) {
                return;
            }
            childClicksBound = true;
            for (int i = 0; i < childClickListeners.size(); i++) {
                // Ids that are not in this row's layout give null and are skipped.
                View childView = findViewById(childClickListeners.keyAt(i));
                // 条目在构造时给子 View 设置了自己的点击监听时保留它的
                if (childView != null && !childView.hasOnClickListeners()) {
                    // The holder itself is the listener, and onClick routes by the clicked view's
                    // id.
                    childView.setOnClickListener(this);
                }
            }
        }

        /**
         * 绑定数据，子类重写 onBindView、bind、bindData、onBindViewHolder、onBind 其中一个
         */
        public void onBindView(int position) {
            // Each default link calls the next one, so whichever single link a subclass overrides
            // gets called; when several are overridden, the later ones run only if the earlier
            // override calls super.
            bind(position);
        }

        /** 同 {@link #onBindView(int)} */
        public void bind(int position) {
            bindData(position);
        }

        /** 同 {@link #onBindView(int)} */
        public void bindData(int position) {
            onBindViewHolder(position);
        }

        /** 同 {@link #onBindView(int)} */
        public void onBindViewHolder(int position) {
            onBind(position);
        }

        /** 同 {@link #onBindView(int)} */
        public void onBind(int position) {
        }

        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition is -1 while an update is pending or after removal, and it
            // can also be past the end after the list shrinks; such clicks are dropped.
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            // A click on the row view itself goes only to the item listener, even when the row
            // view's id is also registered as a child id.
            if (view == itemView) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, view, position);
                }
                return;
            }
            // The listener is looked up when the click happens, so replacing the listener for an
            // already wired id takes effect at once.
            OnChildViewClickListener listener = childClickListeners.get(view.getId());
            if (listener != null) {
                listener.onChildClick(recyclerView, view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // false means the long click is not consumed, for an invalid position and when no
            // listener is set.
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= getItemCount()) {
                return false;
            }
            if (itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(recyclerView, view, position);
            }
            return false;
        }
    }

    /**
     * 条目 View 的持有者：按 id 查找条目里的 View
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        public final View getItemView() {
            return itemView;
        }

        /**
         * The return type is inferred from the caller, so a wrong target type fails with
         * ClassCastException at the call site; a missing id gives null.
         */
        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * 带布局 id 的 ViewHolder，用法同 {@link BaseViewHolder}
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(@LayoutRes int id) {
            super(id);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * RecyclerView 条目点击监听类
     */
    public interface OnItemClickListener {

        /**
         * 当 RecyclerView 某个条目被点击时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param itemView          被点击的条目对象
         * @param position          被点击的条目位置
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * 条目点击监听，实现 onItemClick 或 onClick 其中一个即可
     */
    public interface ItemClickListener extends OnItemClickListener {

        @Override
        default void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Default chain: implementing onClick is enough, and implementing neither method
            // ignores clicks.
            onClick(recyclerView, itemView, position);
        }

        /** 同 {@link #onItemClick(RecyclerView, View, int)} */
        default void onClick(RecyclerView recyclerView, View itemView, int position) {
        }
    }

    /**
     * RecyclerView 条目长按监听类
     */
    public interface OnItemLongClickListener {

        /**
         * 当 RecyclerView 某个条目被长按时回调
         *
         * @return                  是否拦截事件
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    /** 同 {@link OnItemLongClickListener} */
    public interface ItemLongClickListener extends OnItemLongClickListener {
    }

    /**
     * RecyclerView 条目子 View 点击监听类
     */
    public interface OnChildViewClickListener {

        /**
         * 当 RecyclerView 某个条目的子 View 被点击时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param childView         被点击的子 View
         * @param position          子 View 所在条目的位置
         */
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * 条目子 View 点击监听，实现 onChildClick、onItemChildClick、onItemClick 其中一个即可
     */
    public interface OnChildClickListener extends OnChildViewClickListener {

        @Override
        default void onChildClick(RecyclerView recyclerView, View childView, int position) {
            // Default chain onChildClick, onItemChildClick, onItemClick: implement any one; if
            // none is implemented the click is ignored.
            onItemChildClick(recyclerView, childView, position);
        }

        /** 同 {@link #onChildClick(RecyclerView, View, int)} */
        default void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
            onItemClick(recyclerView, childView, position);
        }

        /** 同 {@link #onChildClick(RecyclerView, View, int)} */
        default void onItemClick(RecyclerView recyclerView, View childView, int position) {
        }
    }

    /** 同 {@link OnChildClickListener} */
    public interface ItemChildClickListener extends OnChildClickListener {
    }

    /** 同 {@link OnChildClickListener} */
    public interface OnItemChildClickListener extends OnChildClickListener {
    }
}
