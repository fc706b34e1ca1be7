/*
 * Shows one mentor's profile and a paged list of that mentor's courses, both looked up by the "id"
 * extra. initData sends the profile request and the first list request; pull-to-refresh restarts
 * the list at page 1 and load-more asks for the next page. The page field and listGeneration are
 * shared with the list callbacks: a refresh starts a new generation so replies to older requests
 * are dropped, and a failed load-more steps page back. Tapping a course opens album or video
 * details depending on its type.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.http.response.InstructorCourseBean;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.request.TeacherDetailsRequest;
import app.api.request.TeacherSubjectCourseRequest2;
import app.model.TeacherDetails;

/**
 *    desc   : 导师详情：导师资料和他的专题、线上课程
 */
public final class MentorDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ImageView photoView;
    private TextView nameView;
    private TextView titleView;
    private TextView introductionView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CourseAdapter adapter;
    /** 页码从 1 开始 */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.mentor_details_activity;
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.iv_mentor_photo);
        nameView = findViewById(R.id.tv_mentor_name);
        titleView = findViewById(R.id.tv_mentor_title);
        introductionView = findViewById(R.id.tv_mentor_introduction);
        refreshLayout = findViewById(R.id.rl_mentor_refresh);
        recyclerView = findViewById(R.id.rv_mentor_course);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onCourseClick(position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The two requests run independently; neither waits for the other.
        loadDetails();
        loadCourses();
    }

    /**
     * 导师资料
     */
    private void loadDetails() {
        EasyHttp.get(this)
                .api(new TeacherDetailsRequest().setId(getString("id")))
                .request(new HttpCallback<ApiResponse<TeacherDetails>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<TeacherDetails> result) {
                        TeacherDetails.TeacherDetail detail = result.getData().getTeacherDetailsVO();
                        ImageLoader.with(MentorDetailsActivity.this)
                                .load(detail.getPhoto())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(photoView);
                        nameView.setText(detail.getName());
                        titleView.setText(detail.getTitle());
                        introductionView.setText(detail.getIntroduction());
                        // The mentor's name is also used as the page title.
                        setTitle(detail.getName());
                    }
                });
    }

    /**
     * 导师的专题和线上课程，每页 10 条
     */
    private void loadCourses() {
        // Only a page-1 request opens a new generation; load-more requests share the generation of
        // the refresh that began the list.
        if (page == 1) {
            listGeneration++;
        }
        // Captured per request so its callback can tell whether a refresh happened after it was
        // sent.
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new TeacherSubjectCourseRequest2().setId(getString("id")).setPageNo(page).setPageSize(10))
                .request(new HttpCallback<ApiResponse2<InstructorCourseBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<InstructorCourseBean> result) {
                        // Example: load-more sends page 3 under generation 2, then a refresh sends
                        // page 1 under generation 3; the late page-3 reply sees 2 ≠ 3 and is
                        // dropped, so its rows never join the new list.
                        if (generation != listGeneration) {
                            return;
                        }
                        ApiResponse2.Page<InstructorCourseBean> info = result.getData().getInfo();
                        // Past the last page nothing is added and the list is marked as ended.
                        if (page > info.getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(info.getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment of a failed load-more so the next attempt asks for
                        // the same page; page 1 and stale replies leave the counter alone.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Cleared before the request goes out, so the list stays empty until page 1 arrives.
        adapter.clearData();
        // Re-opens load-more after an earlier end of list.
        this.refreshLayout.setNoMoreData(false);
        loadCourses();
        // Called right after the request is sent, not when the reply comes.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFail undoes it if the request fails.
        page++;
        loadCourses();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * 类型 "1" 为专题，打开专题详情；其余为线上课程，打开视频详情
     */
    private void onCourseClick(int position) {
        InstructorCourseBean course = adapter.getItem(position);
        // Type "1" opens album details; any other type, null included, opens video details flagged
        // "OnlineStudy".
        if ("1".equals(course.getType())) {
            Intent intent = new Intent(this, AlbumDetailsActivity.class);
            intent.putExtra("id", course.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", course.getId());
            startActivity(intent);
        }
    }

    /**
     * 课程列表：封面、标题、价格
     */
    private static final class CourseAdapter extends BaseRecyclerAdapter<InstructorCourseBean> {

        private CourseAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseHolder();
        }

        private final class CourseHolder extends BaseViewHolder {

            private final ImageView imageView;
            private final TextView titleView;
            private final TextView priceView;

            private CourseHolder() {
                super(R.layout.mentor_course_item);
                imageView = findViewById(R.id.iv_image);
                titleView = findViewById(R.id.tv_title);
                priceView = findViewById(R.id.tv_price);
            }

            @Override
            public void onBindView(int position) {
                InstructorCourseBean course = getItem(position);
                ImageLoader.with(getContext())
                        .load(course.getImg())
                        .into(imageView);
                titleView.setText(course.getTitle());
                // The price is shown as "¥" followed by priceCh exactly as the server sent it.
                priceView.setText("¥" + course.getPriceCh());
            }
        }
    }
}
