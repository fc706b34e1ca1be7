/*
 * Lists related online courses from one unpaged request and toggles a course's favourite state
 * from its row icon. A tapped row opens course details when the user is logged in; otherwise it
 * starts one-tap login. initData builds the adapter and then loads once. A favourite reply
 * repaints the icon on the matching visible rows.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import app.model.CourseListResult;
import app.api.request.Collection2;
import app.api.request.HomeOnlineCoursesRequest;
import com.hb.android.http.model.ApiResponse;
import app.base.BaseFragment2;
import app.ui.adapter.VideoRelatedAdapter;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseRecyclerAdapter;

public final class RelatedCoursesFragment extends BaseFragment2<HomeActivity>
        implements BaseRecyclerAdapter.ItemChildClickListener {

    private RecyclerView recyclerView;
    private VideoRelatedAdapter adapter;
    private ImageView collectIcon;
    /**
     * Result of the latest toggle, read when repainting icons; it is taken from the server
     * message, not flipped from the previous state.
     */
    private boolean collected;

    public static RelatedCoursesFragment newInstance() {
        return new RelatedCoursesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_related_courses_fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_video);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }


    private void loadData() {
        EasyHttp.get(this)
                .api(new HomeOnlineCoursesRequest())
                .request(new HttpCallback<ApiResponse<CourseListResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<CourseListResult> result) {
                        // Appends the returned list to the adapter; loadData is called only from
                        // initRecyclerView.
                        adapter.addData(result.getData().getList());
                    }
                });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new VideoRelatedAdapter(getAttachActivity());
        // Row taps go to onListItemClick, while taps on the iv_collection child are routed to
        // onItemChildClick.
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> onListItemClick(recyclerView1, itemView, position));
        adapter.setOnItemChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void onListItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Details open only for a logged-in user, and the statistics call with the course id is
        // sent after the activity is started.
        if (AppUtils.isLoggedIn()) {
            Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
            HttpStatisticsRequestUtils.start(getAttachActivity(), "02", "02", "01", adapter.getItem(position).getId(), "1");
        } else {
            OneLoginHelper.startOneLogin(getAttachActivity());
        }
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // Holds the icon of the most recently tapped row; the response looks up its row by id.
        collectIcon = childView.findViewById(R.id.iv_collection);
        collect(adapter.getItem(position).getId());
    }


    private void collect(String collectionId) {
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(collectionId)
                        .setType("2"))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // Success is decided by an exact match with the success text; any other
                        // message is treated as an unfavourite.
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            collected = true;
                        } else {
                            toast("取消收藏");
                            collected = false;
                        }
                        // Every row with this id is updated. Rows with no bound view holder, such
                        // as those off screen, are skipped and keep their old icon.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (!collectionId.equals(adapter.getItem(i).getId())) {
                                continue;
                            }
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                            if (holder != null) {
                                ImageView icon = holder.itemView.findViewById(R.id.iv_collection);
                                icon.setImageResource(collected ? R.mipmap.favorites_selected : R.mipmap.favorites_not_selected);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The parent handles the failure first, then a fixed failure toast is
                        // shown, and the icon is left unchanged.
                        super.onFail(e);
                        toast("收藏失败");
                    }
                });
    }

}
