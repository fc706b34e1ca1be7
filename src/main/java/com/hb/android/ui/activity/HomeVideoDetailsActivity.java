/*
 * Shows one course's detail screen in one of two modes, chosen by the "flag" extra: a
 * basic-knowledge item or an online-study course, each loaded by id over HTTP. initView sizes the
 * player area, reads settings from MMKV and starts the matching load. That load's callback fills
 * the shared fields, builds the tabs, sets up the player and sets a result for the caller. Clicks
 * then use those fields to share, toggle a favourite or open the purchase screen, whose result
 * relaunches this screen. Lifecycle methods pause, resume or release the player according to a
 * stored background-play choice, and a timer posts a statistics call every minute while a viewable
 * online course is open.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.widget.JzvdStdSpeed;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.api.request.Collection2;
import app.api.request.DataContentRequest;
import app.api.request.HomeDiscountInfoRequest;
import app.model.OnlineDataResult;
import app.model.SchoolBasisResult;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ShareBuilder;
import app.home.fragment.PdfFragment;
import app.home.fragment.SchoolDetailFragment;
import app.home.fragment.VideoRelatedFragment;
import app.util.HttpStatisticsPointsUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hb.base.FragmentPagerAdapter;
import com.hb.base.style.DialogStyles;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import java.util.Timer;
import java.util.TimerTask;

// 基础知识 / 线上深造 视频详情
public final class HomeVideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Course title under the player; onPageSelected hides it while the courseware tab is showing.
     */
    private TextView titleText;

    private TitleBar titleBar;
    /**
     * Pay overlay over the player, shown only for an online course whose viewFlag is "0"; its
     * touch listener swallows every touch so the player beneath cannot be used.
     */
    private LinearLayout payLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView posterView;
    private JzvdStdSpeed videoPlayer;
    private ImageView favoritesView;
    private ImageView shareView;
    private SubmitButton payButton;
    private RelativeLayout videoLayout;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    /**
     * Set only by the basic-knowledge load; stays null in online mode and is passed as null to
     * SchoolDetailFragment there.
     */
    private SchoolBasisResult.SchoolBasis schoolBasis;

    /**
     * Online course id; only loadOnlineStudy assigns it, and the pay button, sharing and the play
     * timer all read it.
     */
    private String id;
    private String flag;  //  flag == BasicKnowledge  基础知识
    // flag == OnlineStudy 线上深造

    private OnlineDataResult.OnlineCourse onlineCourse;

    /**
     * Fixed at "1" and sent as the version parameter of the share link.
     */
    private String version;
    private String language;
    private String shareMemberId;
    /**
     * Captured once in initView, so every share from one screen instance carries the same value.
     */
    private long timeStamp;
    private String courseImage;
    private String posterImage;
    private String courseTitle;

    private String isHaveCourseware;  //是否查看课件  0 没有权限   1有权限
    private String viewFlag; //是否可看视频  0不可看   1可看

    /**
     * List position handed in by the caller and echoed back in every result Intent.
     */
    private int position;
    /**
     * Basic-knowledge item id, used for its statistics calls.
     */
    private String courseId;

    /**
     * The timer, its task and the handler are created together in startPlayTimer and torn down
     * together in onDestroy.
     */
    private TimerTask timerTask;
    private Timer timer;
    private Handler handler;

    private MMKV mmkv;

    /**
     * 0 while an online course still needs payment and 1 once it can be viewed; returned as
     * "isPay".
     */
    private int payStatus;

    @Override
    public int getLayoutId() {
        return R.layout.video_details_activity;
    }

    @Override
    public void initData() {
        // Registered in initData, so it also covers an adapter that is set later by either load
        // callback.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the courseware tab only when isHaveCourseware is "1", because the
                // online load then inserts it between the intro tab and the related tab. In basic
                // mode isHaveCourseware stays null, so the title always remains visible.
                if (position == 1 && "1".equals(isHaveCourseware)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                }

                // Landing on a locked courseware tab asks for payment; closing that dialog returns
                // the pager to tab 0.
                if (position == 1 && "1".equals(isHaveCourseware) && "0".equals(viewFlag)) {
                    showPayDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();

        version = "1";
        // Falls back to "1" when no language has been stored; the value goes into the share link.
        language = mmkv.decodeString("language", "1");

        String code = mmkv.decodeString("key");
        String visitTime = mmkv.decodeString("time");
        shareMemberId = mmkv.decodeString("uid");
        timeStamp = System.currentTimeMillis();

        // Any value other than the two handled below leaves the title unset, loads nothing and
        // never attaches an adapter.
        flag = getIntent().getStringExtra("flag");
        position = getIntent().getIntExtra("position", 0);

        titleText = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.titleBar);
        payLayout = findViewById(R.id.ll_pay);
        tabLayout = findViewById(R.id.tl_video_tab);
        viewPager = findViewById(R.id.vp_video_pager);
        posterView = findViewById(R.id.poster);
        videoPlayer = findViewById(R.id.jz_videoplayer_speed);
        favoritesView = findViewById(R.id.iv_favorites);
        shareView = findViewById(R.id.iv_share);
        payButton = findViewById(R.id.sb_pay);
        videoLayout = findViewById(R.id.rv_video);

        // Sizes the player area to 16:9 from its measured width once layout is done. For example,
        // a width of 1080 gives 1080 * 0.5625 = 607.5, which is truncated to 607.
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because changing the layout params triggers another layout pass,
                // which would otherwise run this listener again.
                videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int videoWidth = videoLayout.getWidth();
                float ratio = 9.0f / 16.0f;
                int videoHeight = (int) (videoWidth * ratio);
                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                layoutParams.height = videoHeight;
                videoLayout.setLayoutParams(layoutParams);
            }
        });
        // 播放器宽高比 16:9
        videoPlayer.widthRatio = 16;
        videoPlayer.heightRatio = 9;

        pagerAdapter = new FragmentPagerAdapter<>(this);
        if ("BasicKnowledge".equals(flag)) {
            titleBar.setTitle("基础知识详情");
            loadBasicKnowledge();
        } else if ("OnlineStudy".equals(flag)) {
            titleBar.setTitle("线上深造详情");
            // Raises the pay overlay above the player so it covers the video area when it is made
            // visible.
            payLayout.bringToFront();
            loadOnlineStudy(true);
        }

        payLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so nothing passes through the overlay to
                // the player.
                return true;
            }
        });
        setOnClickListener(shareView, favoritesView, payLayout, payButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 666 is the request code used by both purchase launches. On a matching result with data,
        // this screen closes and a fresh one opens in online mode with the same id, so access is
        // loaded again. The new Intent carries no "position", so the new screen uses 0.
        if (requestCode == 666 && resultCode == 666 && data != null) {
            finish();
            Intent intent = new Intent(this, HomeVideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", getIntent().getStringExtra("id")); // 课程id
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 分享
            case R.id.iv_share:
                shareCourse();
                break;
            case R.id.sb_pay:  // 支付
                // Sends the id field, which only the online load fills.
                Intent intent = new Intent(this, CourseStorePurchaseActivity.class);
                intent.putExtra("id", id); // 课程id
                intent.putExtra("type", "2"); // 支付类型
                intent.putExtra("orderSource", "3"); // 来源
                intent.putExtra("onlineSource", "3"); // 深造来源
                startActivityForResult(intent, 666);
                // Puts the submit button back into its normal state once the purchase screen has
                // been launched.
                payButton.reset();

                break;
            // 收藏
            case R.id.iv_favorites:
                // Uses the id of the loaded item, so nothing happens until the matching load has
                // succeeded.
                if ("BasicKnowledge".equals(flag) && schoolBasis != null) {
                    String collectionId = schoolBasis.getId();
                    String collectionType = "1";
                    toggleCollection(collectionId, collectionType);

                } else if ("OnlineStudy".equals(flag) && onlineCourse != null) {
                    String collectionId = onlineCourse.getId();
                    String collectionType = "2";
                    toggleCollection(collectionId, collectionType);

                }
                break;
        }
    }

    /**
     * 基础知识数据
     */
    private void loadBasicKnowledge() {
        // Requests the item whose id comes from the launching Intent.
        EasyHttp.get(this)
                .api((new DataContentRequest()).setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<SchoolBasisResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<SchoolBasisResult> result) {
                        // Any missing field or parse error ends here and is reported as a
                        // failure. The page keeps whatever was set before it.
                        try {
                            courseId = result.getData().getInfo().getId();
                            schoolBasis = result.getData().getInfo();
                            favoritesView.setImageResource(schoolBasis.getCollectStatus().equals("0") ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                            // onlineCourse is still null in this mode, so the detail fragment gets
                            // only the basic item.
                            pagerAdapter.addFragment(SchoolDetailFragment.newInstance(schoolBasis, onlineCourse), "详情");
                            // Only two tabs in this mode, so index 1 is the related-courses tab.
                            pagerAdapter.addFragment(VideoRelatedFragment.newInstance(result.getData().getInfo().getId(), "1"), "相关课程");

                            // The adapter is attached only after its fragments have been added, so
                            // the tabs are built from the full list.
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            videoPlayer.setUp(result.getData().getInfo().getVideoUrl(), "");

                            ImageLoader.with(getContext())
                                    .load(result.getData().getInfo().getCoverUrl())
                                    .into(videoPlayer.posterImageView);

                            HttpStatisticsRequestUtils.start(HomeVideoDetailsActivity.this, "02", "01", "04", courseId);
                            HttpStatisticsPointsUtils.start(HomeVideoDetailsActivity.this, courseId, result.getData().getInfo().getTitle(), "1", 30000L);

                            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            titleText.setText(result.getData().getInfo().getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail(e);
                        }
                    }
                });
    }

    /**
     * 切换收藏
     *
     * @param collectionId  收藏id
     * @param collectionType 收藏类型
     */
    private void toggleCollection(String collectionId, String collectionType) {
        // Toggles the favourite on the server; the reply message, not a field, decides which state
        // is shown.
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(collectionId)
                        .setType(collectionType)).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast("收藏失败");
            }

            @Override
            public void onSucceed(ApiResponse<Void> result) {
                int isLike = 0;
                // Only this exact reply text counts as added. Any other successful reply is shown
                // as removed, and isLike stays 0.
                if ("收藏成功".equals(result.getMessage())) {
                    favoritesView.setImageResource(R.mipmap.favorites_selected);
                    toast("收藏成功");
                    isLike = 1;

                    // Type "1" always logs a statistics event. Type "2" comes only from online
                    // mode, so its flag check also passes.
                    if ("1".equals(collectionType)) {
                        HttpStatisticsRequestUtils.start(HomeVideoDetailsActivity.this, "02", "01", "05", collectionId);
                    } else {
                        if ("OnlineStudy".equals(flag)) {
                            HttpStatisticsRequestUtils.start(HomeVideoDetailsActivity.this, "02", "02", "05", collectionId);
                        }
                    }
                } else {
                    favoritesView.setImageResource(R.mipmap.favorites_not_selected);
                    toast("取消收藏");
                }

                // Replaces any earlier result, including the 666 result set by the online load,
                // with 999 and the latest favourite and pay state.
                Intent intent = new Intent();
                intent.putExtra("isLike", isLike);
                intent.putExtra("isPay", payStatus);
                intent.putExtra("position", position);
                setResult(999, intent);
            }
        });
    }

    /**
     * 线上深造详情
     */
    private void loadOnlineStudy(boolean isFirst) {
        // The isFirst argument is not read in this body; the id comes from the launching Intent.
        EasyHttp.get(this)
                .api(new HomeDiscountInfoRequest()
                        .setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<OnlineDataResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSucceed(ApiResponse<OnlineDataResult> result) {
                        try {
                            courseImage = result.getData().getInfo().getCourseImage();
                            posterImage = result.getData().getInfo().getPosterImage();
                            courseTitle = result.getData().getInfo().getTitle();
                            id = result.getData().getInfo().getId();
                            onlineCourse = result.getData().getInfo();
                            // A collect status of "0" shows the empty icon, and any other non-null
                            // value shows the selected one.
                            favoritesView.setImageResource(onlineCourse.getCollectStatus().equals("0") ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                            viewFlag = result.getData().getInfo().getViewFlag();
                            isHaveCourseware = result.getData().getInfo().getHaveCourseware();

                            pagerAdapter.addFragment(SchoolDetailFragment.newInstance(schoolBasis, onlineCourse), "课程介绍");

                            // The courseware tab is added only when isHaveCourseware is "1". If
                            // the video is not viewable, its tab title gets an extra marker. The
                            // tab count is therefore two or three.
                            if ("0".equals(viewFlag)) {
                                if ("1".equals(isHaveCourseware)) {
                                    pagerAdapter.addFragment(PdfFragment.newInstance(onlineCourse), "课件\uD83D\uDD12");
                                }
                            } else {
                                if ("1".equals(isHaveCourseware)) {
                                    pagerAdapter.addFragment(PdfFragment.newInstance(onlineCourse), "课件");
                                }
                            }

                            // Type "2" requests related courses for online mode, against "1" in
                            // basic mode.
                            pagerAdapter.addFragment(VideoRelatedFragment.newInstance(result.getData().getInfo().getId(), "2"), "相关课程");

                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);

                            titleText.setText(result.getData().getInfo().getTitle());

                            ImageLoader.with(getContext())
                                    .load(result.getData().getInfo().getCoverUrl())
                                    .into(videoPlayer.posterImageView);
                            // A viewFlag of "0" leaves the player without a source and shows the
                            // overlay. Any other value sets up the video, hides the overlay, logs
                            // a view event and starts the per-minute timer.
                            if ("0".equals(result.getData().getInfo().getViewFlag())) {
                                payLayout.setVisibility(View.VISIBLE);
                                payStatus = 0;
                            } else {
                                videoPlayer.setUp(result.getData().getInfo().getVideoUrl(), "");
                                payLayout.setVisibility(View.GONE);
                                payStatus = 1;
                                HttpStatisticsRequestUtils.start(HomeVideoDetailsActivity.this, "02", "02", "04", id);
                                startPlayTimer(result.getData().getInfo().getTitle());
                            }

                            Intent intent = new Intent();
                            intent.putExtra("isPay", payStatus);
                            intent.putExtra("position", position);
                            // Returns 666 with the pay state even when nothing is bought; a later
                            // favourite toggle overwrites this result with 999.
                            setResult(666, intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail(e);
                        }
                    }
                });
    }

    /**
     * 分享课程
     */
    private void shareCourse() {
        // The share link is built from fields filled by the online load: language, id, the MMKV
        // uid, the fixed version and the timestamp from initView.
        new ShareBuilder.Builder(this, posterImage, id)
                .setShareTitle(courseTitle)
                .setShareDescription(" ")
                .setImageUrl(courseImage)
                .setLogoUrl(courseImage)
                .setShareUrl(ApiConfig.getHostUrl()+ "/appother/mentorOutsideH5/lessonDetails.html"
                        +"?language=" + language
                        + "&id=" + id
                        + "&shareMemberId=" + shareMemberId
                        + "&version=" + version
                        + "&timeStamp=" + timeStamp)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onError(SharePlatform shareMedia, Throwable throwable) {
                        // Shows the error's message as the toast text.
                        toast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(SharePlatform shareMedia) {
                        // Logs a share event against the online id.
                        HttpStatisticsRequestUtils.start(HomeVideoDetailsActivity.this, "02", "08", "03", id);
                        toast("分享成功");
                    }

                    @Override
                    public void onCancel(SharePlatform shareMedia) {
                        toast("分享取消");
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        // The player is released and the timer stopped after the base class teardown.
        super.onDestroy();

        //释放所有
        Jzvd.releaseAllVideos();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            // Clears pending timer messages so a message already posted cannot trigger a
            // statistics call after destroy. The handler is always set whenever timerTask is,
            // because startPlayTimer assigns it first.
            handler.removeCallbacksAndMessages(null);
            timerTask = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stored "play" choice is empty until the dialog is answered, "0" after cancel and "1"
        // after confirm. Empty or "0" stops playback, and only the empty case asks again, so the
        // dialog appears on each pause until the user answers it.
        if ("".equals(mmkv.decodeString("play", "")) || "0".equals(mmkv.decodeString("play", ""))) {
            Jzvd.releaseAllVideos();
            if ("".equals(mmkv.decodeString("play", ""))) {
                showBackgroundPlayDialog();
            }
        } else {
            // With background play allowed, the player's state field decides the call. STATE_PAUSE
            // takes the same call as the refused path, and any other value takes the call that
            // onResume also makes.
            if (Jzvd.CURRENT_JZVD != null) {
                if (Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PAUSE) {
                    Jzvd.releaseAllVideos();
                } else {
                    Jzvd.goOnPlayOnResume();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, whatever choice is stored.
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 后台暂停播放提示
     */
    private void showBackgroundPlayDialog() {
        // The dialog cannot be dismissed without choosing; the choice is saved in MMKV and read by
        // later onPause calls.
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setMessage("临时切换APP，想要播放不中断？请点击确定，开启“允许视频在后台播放”，您可在设置中关闭。")
                .setConfirm("确定")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        mmkv.encode("play", "0");
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        mmkv.encode("play", "1");
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 支付提示
     */
    private void showPayDialog() {
        // The dialog layout supplies the sb_pay and close views that the two listeners are bound
        // to.
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.kj_dialog)
                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                .setOnClickListener(R.id.sb_pay, (BaseDialog.OnClickListener<SubmitButton>) (dialog, button) -> openPurchase(dialog, button))
                .setOnClickListener(R.id.close, (BaseDialog.OnClickListener<AppCompatImageView>) (dialog, imageView) -> closeDialog(dialog, imageView))
                .show();
    }

    /**
     *跳转购买页
     */
    private void openPurchase(BaseDialog dialog, SubmitButton button) {
        Intent intent = new Intent(this, CourseStorePurchaseActivity.class);
        // Takes the id from the launching Intent, unlike the overlay button, and sends no source
        // extras; both use request code 666.
        intent.putExtra("id", getIntent().getStringExtra("id")); // 课程id
        intent.putExtra("type", "2"); // 支付类型
        startActivityForResult(intent, 666);
        dialog.dismiss();
    }

    private void closeDialog(BaseDialog baseDialog, AppCompatImageView imageView){
        baseDialog.dismiss();
        // Moves back to the intro tab so the locked courseware tab is not left showing.
        viewPager.setCurrentItem(0);
    }

    // 每 60 秒调用一次 HttpStatisticsPointsUtils.startSystem
    private void startPlayTimer(String title) {
        try {
            // Bound to the looper of the calling thread, so the statistics call runs there rather
            // than on the Timer's background thread.
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 291) {
                        HttpStatisticsPointsUtils.startSystem(HomeVideoDetailsActivity.this, id, title);
                    }
                }
            };

            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts message 291; the handler checks for that same
                    // value before calling the statistics method.
                    handler.sendEmptyMessage(291);
                }
            };
            // First runs 60 seconds after start, then every 60 seconds until onDestroy cancels it.
            timer.schedule(timerTask, 60 * 1000, 60 * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
