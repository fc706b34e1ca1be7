/*
 * Sets up a list of tool rows for search results, each row holding a lock icon, a tool icon, a red
 * tab label, a tool name and a time. The row count is taken from the items list passed to the
 * constructor rather than from the base adapter's own data, and each position is given its own
 * view type and its position as id.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.http.response.HomeSearchBean;

import com.hb.base.BaseRecyclerAdapter;

import app.model.HomeData;

import java.util.List;

/**
 * 搜索工具适配器
 */
public final class SearchToolAdapter extends BaseRecyclerAdapter<HomeSearchBean.ListBean> {

    /**
     * Public and read directly by getItemCount and bind; it must be non-null before the list is
     * measured, since getItemCount calls size on it.
     */
    public List<HomeData.ToolSection> items;

    public SearchToolAdapter(Context context,List<HomeData.ToolSection> items) {
        super(context);
        this.items = items;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return  position;
    }


    public final class ToolViewHolder extends BaseViewHolder {

        private ImageView lockIcon,toolIcon;
        private TextView redTabView,toolView,timeView;


        private ToolViewHolder() {
            super(R.layout.search_tool_item);

            lockIcon = findViewById(R.id.iv_lock);
            toolIcon = findViewById(R.id.iv_tool);
            redTabView = findViewById(R.id.iv_tab_red);

            toolView = findViewById(R.id.tv_tool);
            timeView = findViewById(R.id.tv_time);


        }

        @Override
        public void bind(int position) {

            if(items.isEmpty()) {

            }
        }
    }
}
