/*
 * Shows a vertical list of thematic albums, loaded once from SpecialSubjectListRequest. initView
 * binds the RecyclerView, and initData builds the adapter and then sends the request, so the reply
 * always finds an adapter. Tapping a row needs a logged-in user: without one it starts the one-tap
 * login; with one it opens the album details and sends a statistics event.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;

import app.base.BaseFragment2;
import app.ui.adapter.VideoThematicAdapter;
import app.ui.callbacks.OneLoginHelper;
import app.api.request.SpecialSubjectListRequest;
import app.model.CourseListBean;
import com.hb.android.http.model.ApiResponse;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;

public final class ThematicFragment extends BaseFragment2<HomeActivity> {

    private ImageView imageView;

    private RecyclerView recyclerView;

    private VideoThematicAdapter adapter;

    private boolean loaded;

    public static ThematicFragment newInstance() {

        return new ThematicFragment();
    }

    public static VideoThematicAdapter getAdapter(ThematicFragment fragment) {

        return fragment.adapter;
    }

    private void loadVideos() {
        GetRequest call = EasyHttp.get(this).api(new SpecialSubjectListRequest());

        call.request(new HttpCallback<ApiResponse<CourseListBean>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<CourseListBean> response) {
                // Replaces all rows with the returned list. A failure only runs the base
                // callback's handling and leaves the list as it was.
                adapter.setData(response.getData().getList());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_thematic_fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_video);
    }

    @Override
    public void initData() {
        setupRecycler();
    }

    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        VideoThematicAdapter adapter2 = new VideoThematicAdapter(getAttachActivity());

        adapter2.setOnItemClickListener(this::onItemClick);
        adapter = adapter2;
        recyclerView.setAdapter(adapter2);

        // Sent after the adapter is assigned, because the callback writes into it.
        loadVideos();
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // When the user is not logged in, nothing opens and no statistics event is sent.
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
            return;
        }
        Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);

        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
        // Sent only after the details screen has been started.
        HttpStatisticsRequestUtils.start(getAttachActivity(), "02", "08", "01", adapter.getItem(position).getId(),"1");
    }
}
