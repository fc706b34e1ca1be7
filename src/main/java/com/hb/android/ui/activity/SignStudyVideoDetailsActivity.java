/*
 * Shows one online course: a 16:9 video player, a title, a details tab and a pay overlay. initView
 * sizes the player once layout is known and calls loadDetail(true). That call fetches the course
 * by the "id" extra and adds the details fragment, then either shows the pay overlay or sets up
 * the video and posts a sign-in credit. Each load sets a result with code 666 carrying an isPay
 * flag and the row position, which the list screen reads. After the purchase screen returns,
 * loadDetail(false) fetches again without adding another tab, and playback is released or resumed
 * in the lifecycle callbacks.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.R;
import com.hb.android.widget.MyJzvdStdNoTitleNoClarity;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.hb.base.FragmentPagerAdapter;
import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AddCreditRequest;
import app.api.request.OnlineDataRequest;
import app.model.OnlineDataResult;
import app.model.SchoolBasisResult;
import app.home.fragment.SchoolDetailFragment;
import app.util.HttpStatisticsRequestUtils;

@SuppressWarnings("ConstantConditions")
public final class SignStudyVideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView titleText;
    private MyJzvdStdNoTitleNoClarity videoPlayer;
    private LinearLayout payLayout;
    private SubmitButton payButton;
    private ImageView poster;
    private ViewPager videoPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    private RelativeLayout videoLayout;

    /**
     * Static accessors used by the anonymous HTTP callbacks to read and write this activity's
     * fields.
     */
    public static RelativeLayout getVideoLayout(SignStudyVideoDetailsActivity activity) {
        return activity.videoLayout;
    }

    private MMKV kv;
    private String flag;

    public static String getOrderId(SignStudyVideoDetailsActivity activity) {
        return activity.orderId;
    }

    public static int getPosition(SignStudyVideoDetailsActivity activity) {
        return activity.position;
    }

    public static String setOrderId(SignStudyVideoDetailsActivity activity, String orderId) {
        activity.orderId = orderId;
        return orderId;
    }

    public static OnlineDataResult.OnlineCourse getDetailInfo(SignStudyVideoDetailsActivity activity) {
        return activity.videoInfo;
    }

    public static OnlineDataResult.OnlineCourse setVideoInfo(SignStudyVideoDetailsActivity activity, OnlineDataResult.OnlineCourse videoInfo) {
        activity.videoInfo = videoInfo;
        return videoInfo;
    }

    public static SchoolBasisResult.SchoolBasis getCourseInfo(SignStudyVideoDetailsActivity activity) {
        return activity.courseInfo;
    }

    public static FragmentPagerAdapter getPagerAdapter(SignStudyVideoDetailsActivity activity) {
        return activity.pagerAdapter;
    }

    public static ViewPager getVideoPager(SignStudyVideoDetailsActivity activity) {
        return activity.videoPager;
    }

    public static TextView getTitleText(SignStudyVideoDetailsActivity activity) {
        return activity.titleText;
    }

    public static MyJzvdStdNoTitleNoClarity getVideoPlayer(SignStudyVideoDetailsActivity activity) {
        return activity.videoPlayer;
    }

    public static LinearLayout getPayLayout(SignStudyVideoDetailsActivity activity) {
        return activity.payLayout;
    }

    public static void triggerSign(SignStudyVideoDetailsActivity activity) {
        activity.postSign();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_study_video_details_activity;
    }

    @Override
    public void initView() {
        kv = MMKV.defaultMMKV();
        flag = getIntent().getStringExtra("flag");
        courseId = getIntent().getStringExtra("id");
        // Row index from the list screen; it is returned unchanged in the result intent.
        position = getIntent().getIntExtra("position", 0);
        titleText = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.titleBar);
        payLayout = findViewById(R.id.ll_pay);
        videoPager = findViewById(R.id.vp_video_pager);
        poster = findViewById(R.id.poster);
        videoPlayer = findViewById(R.id.jz_videoplayer_speed);
        payButton = findViewById(R.id.sb_pay);
        videoLayout = findViewById(R.id.rv_video);
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before changing the height, so it runs once. For
                // example, a measured width of 1080 gives 607.5, stored as 607 after the int cast.
                videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = videoLayout.getWidth();
                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                // 设置宽高比为16:9
                params.height = (int) (width * 9f / 16f);
                videoLayout.setLayoutParams(params);
            }
        });


        // The player is given the same 16:9 ratio as its container.
        videoPlayer.widthRatio = 16;
        videoPlayer.heightRatio = 9;
        pagerAdapter = new FragmentPagerAdapter<>(this);
        titleBar.setTitle("视频学习");
        // The pay overlay is raised above the player, and its touch listener returns true so
        // touches on it never reach the views beneath. Both payLayout and payButton get the click
        // listener, but onClick only acts on sb_pay.
        payLayout.bringToFront();
        loadDetail(true);
        payLayout.setOnTouchListener((v, event) -> true);
        setOnClickListener(payLayout, payButton);

    }

    private String courseId;
    private int position;
    /**
     * Filled from each detail response through the static setters; orderId holds the course id
     * used for signing and statistics.
     */
    private SchoolBasisResult.SchoolBasis courseInfo;
    private String orderId;
    private OnlineDataResult.OnlineCourse videoInfo;
    private String sourceId;


    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a purchase return (request code 666 from onClick, result 666) with data reloads the
        // details. add is false, so the details tab is not added twice.
        if (requestCode == 666 && resultCode == 666) {
            if (data != null) {
                loadDetail(false);
            }
        }
    }


    /**
     * 点击支付按钮时，跳转到课程购买页面
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sb_pay) {
            // The purchase screen gets the same course id, with type and orderSource both "2". The
            // button is reset right away so it can be tapped again after returning.
            HttpStatisticsRequestUtils.start(this, "03", "06", "06", orderId);
            Intent intent = new Intent(this, CourseStorePurchaseActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("type", "2");
            intent.putExtra("orderSource", "2");
            startActivityForResult(intent, 666);
            payButton.reset();
        }
    }

    private void loadDetail(boolean add) {
        String id = getIntent().getStringExtra("id");
        EasyHttp.get(this).api(new OnlineDataRequest().setId(id)).request(new HttpCallback<ApiResponse<OnlineDataResult>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<OnlineDataResult> data) {
                // orderId is set to the course's own id from the response, and later serves as the
                // online id for the sign request and in statistics.
                setOrderId(SignStudyVideoDetailsActivity.this, data.getData().getCourse().getId());
                setVideoInfo(SignStudyVideoDetailsActivity.this, data.getData().getCourse());
                // add is true only for the first load from initView, where the details fragment
                // and the pager adapter are attached.
                if (add) {
                    getPagerAdapter(SignStudyVideoDetailsActivity.this).addFragment(
                            SchoolDetailFragment.newInstance(getCourseInfo(SignStudyVideoDetailsActivity.this)
                                    , getDetailInfo(SignStudyVideoDetailsActivity.this)), "详情");
                    getVideoPager(SignStudyVideoDetailsActivity.this).setAdapter(getPagerAdapter(SignStudyVideoDetailsActivity.this));
                }
                getTitleText(SignStudyVideoDetailsActivity.this).setText(data.getData().getCourse().getTitle());
                ImageLoader.with(getContext()).load(data.getData().getCourse().getVideoImg()).into(getVideoPlayer(SignStudyVideoDetailsActivity.this).posterImageView);
                //判断课程观看权限
                if (data.getData().getCourse().getViewFlag().equals("0")) {
                    getPayLayout(SignStudyVideoDetailsActivity.this).setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra("isPay", 0);
                    intent.putExtra("position", getPosition(SignStudyVideoDetailsActivity.this));
                    setResult(666, intent);
                } else {
                    getVideoPlayer(SignStudyVideoDetailsActivity.this).setUp(data.getData().getCourse().getVideoUrl(), "");
                    getPayLayout(SignStudyVideoDetailsActivity.this).setVisibility(View.GONE);
                    //签到
                    triggerSign(SignStudyVideoDetailsActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("isPay", 1);
                    intent.putExtra("position", getPosition(SignStudyVideoDetailsActivity.this));
                    setResult(666, intent);
                }

            }
        });
    }

    private void postSign() {
        // Sends type "1" with orderId as the online id. On success a statistics event is logged
        // with the same id; failures go to the base callback.
        EasyHttp.post(this).api(new AddCreditRequest().setOnlineId(orderId).setType("1")).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse<Void> data) {
                HttpStatisticsRequestUtils.start(SignStudyVideoDetailsActivity.this, "03", "06", "04", orderId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed.
        MyJzvdStdNoTitleNoClarity.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback continues across a pause only if MMKV "play" holds "1"; any other value,
        // including unset, releases every player.
        if (!"1".equals(kv.decodeString("play", ""))) {
            MyJzvdStdNoTitleNoClarity.releaseAllVideos();
        } else {
            MyJzvdStdNoTitleNoClarity.goOnPlayOnResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyJzvdStdNoTitleNoClarity.goOnPlayOnResume();
    }
}
