package app.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.base.BaseRecyclerAdapter;

/**
 * 持有一组数据的 RecyclerView 适配器，数据和点击事件见 {@link BaseRecyclerAdapter}
 *
 * @param <T> 条目数据类型
 */
public abstract class DataAdapter<T> extends BaseRecyclerAdapter<T> {

    public DataAdapter(@NonNull Context context) {
        super(context);
    }
}
