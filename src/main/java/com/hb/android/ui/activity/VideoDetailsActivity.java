/*
 * Shows a course video detail screen in one of two modes, chosen by the "flag" extra: a
 * basic-knowledge course or an online-study course. initViews reads stored settings and intent
 * extras, sizes the video area, then sends one HTTP request. That request's success callback fills
 * the tabbed ViewPager, sets up the player and shows the favourite state. It also sets freeFlag
 * and lockFlag, which the page listener and the purchase dialog read later. Buying goes to
 * CourseStorePurchaseActivity with request code 666, and a matching result restarts this screen.
 * Clicks go through onClick into a single-click check on the shared SingleClickAspect before
 * handleClick runs share, favourite or pay.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.android.aop.SingleClickAspect;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.api.request.Collection2;
import app.api.request.DataContentRequest;
import app.api.request.OnlineDataRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.OnlineDataResult;
import app.model.SchoolBasisResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ShareBuilder;
import app.home.fragment.PdfFragment;
import app.home.fragment.SchoolDetailFragment;
import app.home.fragment.VideoRelatedFragment;
import app.util.HttpStatisticsPointsUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.android.widget.JzvdStdSpeed;
import com.hb.base.BaseDialog;
import com.hb.base.FragmentPagerAdapter;
import com.hb.base.style.DialogStyles;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 *    desc   : 视频详情
 */
public final class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;                                 // 标题文本
    /**
     * Read from the "position" extra, default 0, and sent back in every setResult intent so the
     * caller can match the result to its row.
     */
    private int position;                                       // 列表位置
    /**
     * Created only in startRefreshTimer, and assigned before timerTask there, so a non-null
     * timerTask in onDestroy means the handler is set too.
     */
    private Handler handler;                                    // 统计上报
    private Timer timer;                                        // 统计上报计时器
    private TimerTask timerTask;                                // 统计上报计时器

    private LinearLayout payLayout;                             // 付费层
    private TitleBar titleBar;                                  // 标题栏
    private TabLayout tabLayout;                                // 视频TAB
    private ViewPager viewPager;                                // 视频VIEW
    private ImageView posterImage;                              // 封面图
    private JzvdStdSpeed videoPlayer;                           // 视频播放器
    private SubmitButton payButton;                             // 视频付费按钮
    private ImageView favoritesImage;                           // 收藏图
    private ImageView shareImage;                               // 分享
    private FragmentPagerAdapter<BaseFragment<?>> adapter;      // 装载器
    private RelativeLayout videoContainer;                      // 视频容器
    /**
     * Filled only by the online-study success callback; share() reads them, so in basic mode they
     * keep their default null.
     */
    private String shareTitle, shareDescription, shareSubtitle; // 分享信息

    private String language;                                    // 词条语言
    private String version;                                     // 请求版本
    private String shareMemberId;                               // 会员ID
    private long timeStamp;                                     // 时间戳

    private MMKV kv;                                            // 储存
    /**
     * "BasicKnowledge" or "OnlineStudy" selects the request sent in initViews; any other value
     * sends no request.
     */
    private String flag;                                        // 请求标识
    private String courseId;                                    // 课程ID
    private String courseType;                                  // 课程类型
    private String courseKind;                                  // 课程ID

    /**
     * Set only in basic mode, while lessonDetail is set only in online mode; both go to
     * SchoolDetailFragment, so one of them is null there.
     */
    private SchoolBasisResult.SchoolBasis courseDetail;         // 基础课程
    private OnlineDataResult.OnlineCourse lessonDetail;         // 在线课程

    /**
     * 0 for the trial path and 1 for the purchased path in online mode; keeps its default 0 in
     * basic mode and is echoed in both result intents.
     */
    private int payStatus;                                      // 付费状态
    /**
     * The server's viewFlag; "0" is treated as not purchased by the tab titles, the trial listener
     * and the page listener.
     */
    private String freeFlag;                                    // 购买状态
    /**
     * "1" means a courseware tab is inserted at index 1, which onPageSelected depends on.
     */
    private String lockFlag;                                    // 是否有课件

    @Override
    public int getLayoutId() {
        return R.layout.video_details_activity;
    }

    @Override
    public void initViews() {
        // 储存
        kv = MMKV.defaultMMKV();
        //请求版本
        version = "1";
        // 语言
        language = kv.decodeString("language", "1");
        kv.decodeString("key");
        kv.decodeString("time");
        // 用户ID分享
        shareMemberId = kv.decodeString("uid");
        // 时间
        timeStamp = System.currentTimeMillis();

        // 标识
        flag = getIntent().getStringExtra("flag");
        // Used for the basic-mode request, statistics, sharing and the favourite click, while the
        // online request and purchase read the "id" extra again directly.
        courseId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);

        // 标题文本
        titleText = findViewById(R.id.tv_title);
        // 加载标题栏
        titleBar = findViewById(R.id.titleBar);
        // 支付层
        payLayout = findViewById(R.id.ll_pay);
        // TAB控件
        tabLayout = findViewById(R.id.tl_video_tab);
        // VP VIEW
        viewPager = findViewById(R.id.vp_video_pager);
        // 封面图
        posterImage = findViewById(R.id.poster);
        // 视频播放器
        videoPlayer = findViewById(R.id.jz_videoplayer_speed);
        // 收藏
        favoritesImage = findViewById(R.id.iv_favorites);
        shareImage = findViewById(R.id.iv_share);
        payButton = findViewById(R.id.sb_pay);

        // 视频容器，按 16:9 调整高度
        videoContainer = findViewById(R.id.rv_video);
        // Waits for the first layout pass, when the container width is known. The listener removes
        // itself first so that the height change, which causes another layout, does not run it
        // again.
        videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = videoContainer.getWidth();
                ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
                // Height follows width at 16:9, truncated to int: a width of 1080 gives 1080 * 9 /
                // 16 = 607.5, stored as 607.
                params.height = (int) (width * 9.0F / 16.0F);
                videoContainer.setLayoutParams(params);
            }
        });

        // 视频播放适配屏幕
        videoPlayer.widthRatio = 16;
        videoPlayer.heightRatio = 9;
        // Starts empty; the request callbacks add the fragments and only then call setAdapter, so
        // the tab order is the order of the addFragment calls.
        adapter = new FragmentPagerAdapter<>(this);

        if ("BasicKnowledge".equals(flag)) {
            titleBar.setTitle(getString(R.string.jczsxq));
            loadBasicKnowledge();
        } else if ("OnlineStudy".equals(flag)) {
            titleBar.setTitle(getString(R.string.xsszxq));
            // Raises the pay layer above its sibling views so that, once made visible, it covers
            // the player.
            payLayout.bringToFront();
            loadOnlineStudy(true);
        }

        // 拦截付费层下方的触摸事件
        payLayout.setOnTouchListener((v, event) -> true);

        // 设置点击监听
        setClickListeners(shareImage, favoritesImage, payLayout, payButton);
    }

    @Override
    public void setupPageListener() {
        // 监听ViewPager事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 课件页显示时隐藏标题，否则显示
                if (position == 1 && "1".equals(lockFlag)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                }
                // 课件页显示且未购买时弹出购买提示
                if (position == 1 && "1".equals(lockFlag) && "0".equals(freeFlag)) {
                    showPayDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果支付成功
        if (requestCode == 666 && resultCode == 666) {
            // 如果支付成功
            if (data != null) {
                // Finishes this screen and opens a new one in online mode for the same id, so the
                // course is fetched again with its new purchase state.
                finish();
                Intent intent = new Intent(this, VideoDetailsActivity.class);
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave full screen, and only leaves the
        // activity when the player did not consume the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            // Drops any report message already queued by the timer thread, so none is handled
            // after destroy.
            handler.removeCallbacksAndMessages(null);
            timerTask = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The "play" key has three states: empty when the user has never answered, "0" when
        // background play is declined, and "1" when it is allowed.
        String play = kv.decodeString("play", "");
        if ("".equals(play) || "0".equals(play)) {
            Jzvd.releaseAllVideos();
            // The question is asked only while no answer is stored; once "0" or "1" is saved,
            // later pauses skip the dialog.
            if ("".equals(play)) {
                showSwitchAppDialog();
            }
        } else {
            Jzvd video = Jzvd.CURRENT_JZVD;
            if (video != null) {
                // A current player whose state is 6 is released; any other state resumes so
                // playback goes on in the background.
                if (6 == video.state) {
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
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 切换APP时是否后台播放的提示
     */
    private void showSwitchAppDialog() {
        // Not cancelable, so the user must pick an answer; each button stores it under "play" and
        // onPause reads it on later pauses.
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setMessage("临时切换APP，想要播放不中断？请点击确定，开启“允许视频在后台播放”，您可在设置中关闭。")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setCancelable(false)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        kv.encode("play", "1");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        kv.encode("play", "0");
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 显示支付
     */
    private void showPayDialog() {
        // The dialog's pay button opens the purchase screen and its close button returns the pager
        // to the first page.
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.kj_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .addOnClickListener(R.id.sb_pay, (BaseDialog.DialogClickListener<SubmitButton>) this::startPurchase)
                .addOnClickListener(R.id.close, (BaseDialog.DialogClickListener<AppCompatImageView>) this::closeDialog)
                .show();
    }

    /**
     * 加载基础课程详情
     */
    private void loadBasicKnowledge() {
        // Fetches the basic course by courseId. On success it builds two tabs, detail and related
        // courses (type "1"), then sets up the video, poster, statistics and title.
        EasyHttp.get(VideoDetailsActivity.this)
                .api(new DataContentRequest().setId(this.courseId))
                .request(new HttpCallback<ApiResponse<SchoolBasisResult>>(VideoDetailsActivity.this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<SchoolBasisResult> data) {
                        try {
                            courseDetail = data.getData().getSchoolBasisVO();
                            // 基础课程是否收藏
                            favoritesImage.setImageResource(courseDetail.isCollection().equals("0") ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                            // 文稿详情页面
                            adapter.addFragment(SchoolDetailFragment.newInstance(courseDetail, lessonDetail), getString(R.string.xq));
                            // 相关课程
                            adapter.addFragment(VideoRelatedFragment.newInstance(data.getData().getSchoolBasisVO().getId(), "1"), getString(R.string.xgkc));
                            // Attached only after both fragments are added, so the tab layout gets
                            // both titles in one pass.
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                            videoPlayer.setUp(data.getData().getSchoolBasisVO().getVideoUrl(), "");
                            ImageLoader.with(getContext()).load(data.getData().getSchoolBasisVO().getVideoImg()).into(videoPlayer.posterImageView);

                            // 统计
                            HttpStatisticsRequestUtils.start(VideoDetailsActivity.this, "02", "01", "04", VideoDetailsActivity.this.courseId);

                            // 统计观看
                            HttpStatisticsPointsUtils.start(VideoDetailsActivity.this, VideoDetailsActivity.this.courseId, data.getData().getSchoolBasisVO().getName(), "1", 30 * 1000L);
                            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            titleText.setText(data.getData().getSchoolBasisVO().getName());
                        } catch (Exception e) {
                            // Any exception while reading the response or building the UI is sent
                            // to onFail, so a partial response ends the same way as a network
                            // failure.
                            e.printStackTrace();
                            onFail(e);
                        }
                    }
                });
    }

    /**
     * 加载在线学习详情
     */
    private void loadOnlineStudy(boolean isFirst) {
        // Fetches the online course by the "id" extra, then fills the share fields, favourite
        // icon, pay flags, tabs, title and poster before choosing the trial or purchased path.
        EasyHttp.get(VideoDetailsActivity.this)
                .api(new OnlineDataRequest().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<OnlineDataResult>>(VideoDetailsActivity.this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSucceed(ApiResponse<OnlineDataResult> data) {
                        try {

                            // 分享信息
                            shareTitle = data.getData().getSchoolOnlineVO().getImg();
                            shareDescription = data.getData().getSchoolOnlineVO().getPosterImg();
                            shareSubtitle = data.getData().getSchoolOnlineVO().getTitle();

                            courseKind = data.getData().getSchoolOnlineVO().getId();
                            lessonDetail = data.getData().getSchoolOnlineVO();
                            // 在线学习是否收藏
                            favoritesImage.setImageResource(lessonDetail.getIsCollection().equals("0") ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                            freeFlag = data.getData().getSchoolOnlineVO().getViewFlag();
                            lockFlag = data.getData().getSchoolOnlineVO().getIsHaveCourseware();

                            // 添加课程精要
                            adapter.addFragment(SchoolDetailFragment.newInstance(courseDetail, lessonDetail), getString(R.string.kcjs));

                            // 有课件时添加配套课件，未购买时标题带锁
                            if ("0".equals(freeFlag)) {
                                if ("1".equals(lockFlag)) {
                                    adapter.addFragment(PdfFragment.newInstance(lessonDetail), getString(R.string.kj) + "\uD83D\uDD12");
                                }
                            } else {
                                if ("1".equals(lockFlag)) {
                                    adapter.addFragment(PdfFragment.newInstance(lessonDetail), getString(R.string.kj));
                                }
                            }


                            // 相关课程
                            adapter.addFragment(VideoRelatedFragment.newInstance(data.getData().getSchoolOnlineVO().getId(), "2"), getString(R.string.xgkc));
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                            titleText.setText(data.getData().getSchoolOnlineVO().getTitle());
                            ImageLoader.with(getContext()).load(data.getData().getSchoolOnlineVO().getVideoImg()).into(videoPlayer.posterImageView);

                            // 未购买时，试看进度超过 120 后显示付费层并停止播放
                            if ("0".equals(data.getData().getSchoolOnlineVO().getViewFlag())) {
                                payLayout.setVisibility(View.GONE);
                                payStatus = 0;
                                videoPlayer.setUp(data.getData().getSchoolOnlineVO().getVideoUrl(), "");
                                videoPlayer.setProgressListener(new JzvdStdSpeed.ProgressListener() {

                                    @Override
                                    public void onProgress(long time) {
                                        if (time >  2 * 60) {
                                            payLayout.setVisibility(View.VISIBLE);
                                            videoPlayer.clearFloatScreen();
                                            videoPlayer.setUp("","");
                                        }
                                    }
                                });
                            } else {
                                // Purchased path: plays the full video, keeps the pay layer
                                // hidden, reports the view and starts the minute-by-minute watch
                                // report.
                                videoPlayer.setUp(data.getData().getSchoolOnlineVO().getVideoUrl(), "");
                                payLayout.setVisibility(View.GONE);
                                payStatus = 1;
                                // 统计上报
                                HttpStatisticsRequestUtils.start(VideoDetailsActivity.this, "02", "02", "04", VideoDetailsActivity.this.courseId);
                                // 统计上报计时
                                startRefreshTimer(data.getData().getSchoolOnlineVO().getTitle());
                            }

                            // Gives the caller the purchase state and list position; a later
                            // favourite toggle replaces this result with one using code 999.
                            Intent intent = new Intent();
                            intent.putExtra("isPay", payStatus);
                            intent.putExtra("position", position);
                            setResult(666, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail(e);
                        }
                    }
                });
    }

    /**
     * 每分钟上报一次观看统计
     *
     * @param title 课程标题
     */
    private void startRefreshTimer(String title) {
        // The Timer runs its task on its own thread, so the task only posts a message and the
        // report runs on the looper of the thread that called this method. The first report comes
        // 60000 ms after the start, and then one every 60000 ms.
        try {
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // The same message code that the timer task sends; the default branch
                        // ignores other codes.
                        case 0x123:
                            HttpStatisticsPointsUtils.startSystem(VideoDetailsActivity.this, VideoDetailsActivity.this.courseId, title);
                            break;
                        default:
                            break;
                    }
                }
            };
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0x123);
                }
            };
            long delay = 60000;
            long intervalPeriod = 60 * 1000;
            timer.schedule(timerTask, delay, intervalPeriod);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * 调转分享
     */
    private void share() {
        // The share URL carries the stored language and user id, the fixed version "1" and the
        // timestamp taken in initViews, so it stays the same for as long as this screen lives.
        new ShareBuilder.Builder(this, shareDescription, courseId)
                .setTitle(shareSubtitle) // 设置分享标题
                .setTitleSuffix(" ") // 设置标题后缀
                .setContent(shareTitle) // 设置分享内容
                .setSummary(shareTitle)
                .setUrl(ApiConfig.getBaseUrl() + "/appother/mentorOutsideH5/lessonDetails.html?language=" + language + "&id=" + courseId + "&shareMemberId=" + shareMemberId + "&version=" + version + "&timeStamp=" + timeStamp)// 网页地址
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        // 分享统计
                        HttpStatisticsRequestUtils.start(VideoDetailsActivity.this, "02", "08", "03", VideoDetailsActivity.this.courseId);

                        toast("分享成功");
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable t) {
                        toast(t.getMessage());
                    }
                })
                .show();
    }

    /**
     * 跳转购买页面
     */
    private void startPurchase(BaseDialog baseDialog, SubmitButton submitButton) {
        // Same purchase intent as the sb_pay click; the dialog is dismissed once the purchase
        // screen has been started.
        Intent intent = new Intent(VideoDetailsActivity.this, CourseStorePurchaseActivity.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("type", "2");
        startActivityForResult(intent, 666);
        baseDialog.dismiss();
    }

    /**
     * 关闭Dialog
     */
    private void closeDialog(BaseDialog baseDialog, AppCompatImageView submitButton) {
        baseDialog.dismiss();
        // Moving to page 0 keeps the dialog from showing again until page 1 is selected once more.
        viewPager.setCurrentItem(0);
    }

    /**
     * 收藏/取消收藏
     *
     * @param courseId 课程ID
     * @param courseType 课程类型
     */
    private void toggleFavorite(String courseId, String courseType) {
        // The server toggles the favourite, and the response message alone decides the new state.
        // The courseId parameter shadows the field of the same name.
        EasyHttp.post(VideoDetailsActivity.this)
                .api(new Collection2()
                        .setCollectionId(courseId)
                        .setType(courseType)
                ).request(new HttpCallback<ApiResponse<Void>>(VideoDetailsActivity.this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast("收藏失败");
            }

            @Override
            public void onSucceed(ApiResponse<Void> data) {
                int isLike = 0;
                // Only an exact match with the success message counts as favourited (isLike 1);
                // any other message shows the empty icon and isLike 0.
                if ("收藏成功".equals(data.getMessage())) {
                    favoritesImage.setImageResource(R.mipmap.favorites_selected);
                    toast("收藏成功");
                    isLike = 1;

                    // Type "1" reports with the basic-course codes; otherwise the online codes are
                    // used only when the flag is "OnlineStudy".
                    if ("1".equals(courseType)) {
                        // 收藏统计
                        HttpStatisticsRequestUtils.start(VideoDetailsActivity.this, "02", "01", "05", courseId);
                    } else if ("OnlineStudy".equals(flag)) {
                        // 收藏统计
                        HttpStatisticsRequestUtils.start(VideoDetailsActivity.this, "02", "02", "05", courseId);
                    }

                } else {
                    favoritesImage.setImageResource(R.mipmap.favorites_not_selected);
                    toast("取消收藏");
                }

                Intent intent = new Intent();
                intent.putExtra("isLike", isLike);

                intent.putExtra("isPay", payStatus);
                intent.putExtra("position", position);
                // Code 999 replaces any earlier 666 result and adds isLike to the position and
                // purchase state.
                setResult(999, intent);
            }
        });
    }

    // AspectJ 织入的防重复点击
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Filled on the first click by reflection in onClick and reused after that, so the annotation
     * lookup runs once per process.
     */
    private static Annotation clickAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VideoDetailsActivity.java", VideoDetailsActivity.class);
        // Describes a method-execution join point for onClick(View) on this class; it is built
        // once in the static initializer and reused for every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.hb.android.ui.activity.VideoDetailsActivity", "android.view.View", "view", "", "void"), 406);
    }

    /**
     * Runs the click once it has passed the repeat check. A favourite tap does nothing until the
     * matching detail has loaded, and the pay case resets the submit button after starting the
     * purchase screen.
     */
    private static final void handleClick(VideoDetailsActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_share:
                activity.share();
                break;
            case R.id.iv_favorites:
                //收藏
                if ("BasicKnowledge".equals(activity.flag) && activity.courseDetail != null) {
                    activity.toggleFavorite(activity.courseDetail.getId(), "1");
                } else if ("OnlineStudy".equals(activity.flag) && activity.lessonDetail != null) {
                    activity.toggleFavorite(activity.lessonDetail.getId(), "2");
                }
                break;
            case R.id.sb_pay:
                Intent intent = new Intent(activity, CourseStorePurchaseActivity.class);
                intent.putExtra("id", activity.getIntent().getStringExtra("id"));
                intent.putExtra("type", "2");
                activity.startActivityForResult(intent, 666);
                activity.payButton.reset();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a tag of the form class.method(args), where each argument is its toString() joined by
     * ", ". A click is dropped when its tag equals the last recorded tag and less than
     * singleClick.value() ms have passed. For example, with a value of 500, a second tap on the
     * same view 300 ms later is only logged. The last time and tag live on the single aspect
     * instance, so a click with a different tag always passes and resets them.
     */
    private static final void checkSingleClick(VideoDetailsActivity activity, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        builder.append(")");
        String tag = builder.toString();
        long currentTime = System.currentTimeMillis();
        if (currentTime - SingleClickAspect.ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value() &&
                (tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(aspect)))) {
            // Timber.tag applies only to the next log call, which is why it comes right before
            // Timber.i.
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
            return;
        }
        // The time and tag are stored before dispatch, so a second tap arriving while handleClick
        // is still running is also measured from this click.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(aspect, currentTime);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(aspect, tag);
        handleClick(activity, view, proceedingJoinPoint);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // A new join point is made for each click, carrying this activity as both this and
            // target and the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if(annotation==null){
                Method method=VideoDetailsActivity.class.getDeclaredMethod("onClick", View.class);
                annotation=method.getAnnotation(SingleClick.class); clickAnnotation=annotation;
            }
            checkSingleClick(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is passed on unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception leaves here without wrapping; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
