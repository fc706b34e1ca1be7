/*
 * Shows grouped consulting service links. Each row holds one list of service items, a title chosen
 * by the row's position, and a nested vertical list of those items. Each holder owns its own inner
 * adapter, which is refilled on every bind, and a tap on a nested item opens that item's link in
 * BrowserActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ServiceListBean;
import com.hb.base.BaseAdapter;

import java.util.List;

public final class ConsultingAdapter extends BaseRecyclerAdapter<List<ServiceListBean.ServiceItem>> {

    public ConsultingAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ConsultingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ConsultingHolder();
    }

    public final class ConsultingHolder extends BaseAdapter<?>.BaseViewHolder {


        private LinearLayout container;
        private TextView serviceName;
        private RecyclerView list;
        private ConsultingAdapter2 linkAdapter;

        private ConsultingHolder() {
            super(R.layout.home_search_consulting_item);
            container = findViewById(R.id.ll_bk);
            serviceName = findViewById(R.id.tv_service_name);
            list = findViewById(R.id.recyclerView);

            // 设置垂直的线性布局
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // The inner adapter is created once per holder and kept in a field, so a later click
            // looks up the list passed in the most recent onBindView.
            linkAdapter = new ConsultingAdapter2(getContext());
            linkAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onLinkClick(recyclerView, itemView, position));
            list.setAdapter(linkAdapter);
        }

        private void onLinkClick(RecyclerView recyclerView, View itemView, int position) {
            // position is an index into the inner list, so the link is read from the inner adapter
            // and not from this adapter's outer data.
            BrowserActivity.start(getContext(), linkAdapter.getItem(position).getLink());
        }

        @Override
        public void onBindView(int position) {
            // The title is made visible first because a recycled holder may have hidden it during
            // an earlier bind.
            serviceName.setVisibility(View.VISIBLE);
            // Titles are fixed by position 0 to 3, and each applies only when that row's list is
            // non-empty. An empty list, or any position from 4 on, hides the title. For example,
            // position 2 with an empty list falls through to the else branch.
            if (position == 0 && !getItem(position).isEmpty()) {
                serviceName.setText(getString(R.string.yczy));
            } else if (position == 1 && !getItem(position).isEmpty()) {
                serviceName.setText(getString(R.string.jsdz));
            } else if (position == 2 && !getItem(position).isEmpty()) {
                serviceName.setText(getString(R.string.xczy));
            } else if (position == 3 && !getItem(position).isEmpty()) {
                serviceName.setText(getString(R.string.glzx));
            } else {
                serviceName.setVisibility(View.GONE);
            }

            // The inner list is set even when the title is hidden, so an empty group clears items
            // left over from the row this holder showed before.
            linkAdapter.setList(getItem(position));
        }
    }


}
