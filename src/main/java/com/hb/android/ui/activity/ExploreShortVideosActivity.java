/*
 * Shows a vertical feed of short videos, one page at a time, with a single VideoView that is moved
 * into whichever page is selected, and routes taps on a page's controls to like, collect, share or
 * open actions. initData builds the shared query string from values stored in MMKV. initView
 * creates the player, wires the list through setupRecycler and starts the first fetch, after which
 * the layout manager's onInit starts playback at the launch index. loadVideos appends each
 * response to videoList, the list handed to the adapter, and for logged-in users onPageSelected
 * and the first response post a view report ten seconds later. Releasing a page or destroying the
 * activity clears every pending handler callback, so a page left early is not reported, while the
 * open action goes through openVideoItem, which picks a native screen, an H5 page or a mini
 * program from the item's type codes.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.model.ContentList;
import app.model.MallProductResult;
import app.model.WelfareDetailResponse;
import app.api.request.Collection2;
import app.api.request.ProductDetailsRequest;
import app.api.request.ShortVideoListRequest;
import app.api.request.ShortVideoViewRequest;
import app.api.request.StudentLikesRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.adapter.VideoAdapter;
import com.hb.android.ui.dialog.ShareDialog;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.app.main.util.OnViewPagerListener;
import com.app.main.util.player.PlayerUtils;
import com.app.main.util.player.cache.ProxyCacheManager;
import com.app.main.util.player.controller.PlaybackListener;
import com.hb.share.ShareManager;
import com.hb.share.SharePlatform;
import com.hb.android.R;
import com.hb.android.widget.ViewPagerLayoutManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import timber.log.Timber;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * Short video feed activity.
 */
public final class ExploreShortVideosActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Intent extra key under which launch stores the starting position; initView reads it back
     * with a default of 0 when the extra is absent.
     */
    private static final String INDEX_EXTRA       = "index";
    /**
     * Wait in milliseconds, 10,000, between a page being shown and its view report being sent;
     * removePendingCallbacks cancels the report if the page is released or the activity destroyed
     * before then.
     */
    private static final int    DELAY_MILLIS      = 10_000;

    /**
     * Last position handled by onPageSelected, used there to look up the id of the video whose
     * view report is scheduled.
     */
    private int selectedPosition = 0;

    // region ─── UI Components ──────────────────────────────────────────────────────────
    private RecyclerView      recyclerView;
    private VideoAdapter      adapter;
    /**
     * The one player shared by every page; startPlay releases it, detaches it from the page that
     * held it and adds it to the newly selected page's container.
     */
    private VideoView       player;
    private SmartRefreshLayout refreshLayout;
    /**
     * Controller set on the player once in initView; startPlay rebinds it to the selected page's
     * view before each start.
     */
    private PlaybackListener  playbackListener;
    // endregion

    // region ─── Data & State ───────────────────────────────────────────────────────────
    private Handler             handler            = new Handler();
    private Runnable timeoutRunnable;

    /**
     * List given to the adapter's constructor; loadVideos appends to it and notifies the inserted
     * range, and every position-based lookup in this class reads from it.
     */
    private List<ContentList.ContentItem> videoList         = new ArrayList<>();
    /**
     * Scratch list holding only the items of the latest response that passed the duplicate check;
     * cleared at the start of each request.
     */
    private List<ContentList.ContentItem> pendingVideos     = new ArrayList<>();
    /**
     * Video URLs seen in the current response; because loadVideos clears it before each request,
     * duplicates are dropped only within one response, not against items already in videoList.
     */
    private HashSet<String>               loadedIds         = new HashSet<>();

    /**
     * Start position from the intent; onInit starts playback there and every load response reads
     * the item at this index to set currentVideoId.
     */
    private int    initialIndex;
    /**
     * Position whose page currently holds the player, set at the end of startPlay and 0 before
     * that; onPageSelected ignores this position and onPageRelease releases the player only for
     * it.
     */
    private int    playingPosition;

    /** Tracks if the user has liked/collected a video. */
    public boolean isLiked      = false;
    /**
     * Both flags are activity-wide rather than per video: each like or collect reply overwrites
     * one of them, and its new value decides whether the shown count goes up or down.
     */
    public boolean isCollected  = false;

    /** Load timestamp and id of the current video. */
    private long   loadTimestamp;
    /**
     * Reset from the item at initialIndex after each load response and passed to the first view
     * report; onPageSelected uses its own local of the same name and leaves this field unchanged.
     */
    private String currentVideoId;
    // endregion

    // region ─── User & Auth ────────────────────────────────────────────────────────────
    private String userId, version, language, queryParams;
    /**
     * Captured once in initData and appended as timeStamp to the offline-chat, share and
     * mall-detail URLs, so all of them carry the same value for the activity's lifetime.
     */
    private long   startTimeMillis;
    // endregion

    /**
     * Launches this activity at the given index.
     */
    public static void launch(Context ctx, int startIndex) {
        // The start index travels as an int extra and only takes effect in initView and onInit.
        Intent i = new Intent(ctx, ExploreShortVideosActivity.class);
        i.putExtra(INDEX_EXTRA, startIndex);
        ctx.startActivity(i);
    }

    // -----------------------------------------------------------------------
    // 1) 初始化资源
    // -----------------------------------------------------------------------
    @Override
    public void initData() {
        // Read auth and device data from MMKV
        MMKV mmkv = MMKV.defaultMMKV();
        version        = "1";
        // Language falls back to "1" when nothing is stored, while key, time and uid are read with
        // no fallback value.
        language       = mmkv.decodeString("language", "1");
        String keyVal  = mmkv.decodeString("key");
        String timeVal = mmkv.decodeString("time");
        userId         = mmkv.decodeString("uid");

        startTimeMillis   = System.currentTimeMillis();
        // Built once here and reused by every URL in this class that needs session parameters; it
        // starts with '?', so callers add further parameters with '&', e.g. version 1 and language
        // 1 give ?version=1&language=1&key=...&time=...&uid=....
        queryParams       = "?version=" + version
                + "&language=" + language
                + "&key=" + keyVal
                + "&time=" + timeVal
                + "&uid=" + userId;

    }

    // -----------------------------------------------------------------------
    // 2) 初始化视图和数据
    // -----------------------------------------------------------------------
    @Override
    public void initView() {
        // Used as the nonce of every list request, so all loads made by this activity send the
        // same value.
        loadTimestamp = System.currentTimeMillis();
        // Prepare the player and the refresh layout
        player = new VideoView(this);
        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // Looping keeps the current video replaying until the user pages to another item.
        player.setLooping(true);

        playbackListener = new PlaybackListener(this);
        player.setVideoController(playbackListener);

        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Pull-to-refresh is switched off, leaving load-more as the only gesture that triggers
        // loadVideos after the first call.
        refreshLayout.setEnableRefresh(false);

        // RecyclerView + ViewPagerLayoutManager + Adapter
        setupRecycler();

        // The request is asynchronous; its response appends the first items and schedules the
        // first view report, while the scroll below only targets initialIndex.
        loadVideos();

// 1) 取 Intent 里的 index
        initialIndex = getIntent().getIntExtra(INDEX_EXTRA, 0);

// 2) 把 RecyclerView 滚动到这一项
        recyclerView.scrollToPosition(initialIndex);


    }

    // -----------------------------------------------------------------------
    // 3) 布局资源
    // -----------------------------------------------------------------------
    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_video_details;
    }

    // -----------------------------------------------------------------------
    // 4) 列表、翻页监听与点击事件
    // -----------------------------------------------------------------------
    private void setupRecycler() {
        recyclerView = findViewById(R.id.rv);
        adapter = new VideoAdapter(videoList);
        // The layout manager drives playback through the listener set below: onInit for the first
        // item, onPageRelease when a page leaves and onPageSelected when a new one settles.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInit() {
                // startPlay reads videoList at initialIndex, so the list must already hold that
                // item when the layout manager first reports init.
                ExploreShortVideosActivity.this.startPlay(ExploreShortVideosActivity.this.initialIndex);

            }
            @Override public void onPageRelease(boolean isNext, int pos) {
                // Releasing only when the leaving page holds the player keeps playback that was
                // already moved elsewhere running; pending callbacks are cleared in either case,
                // so a page left within ten seconds gets no view report.
                if (playingPosition == pos) player.release();
                removePendingCallbacks();
            }
            @Override public void onPageSelected(int pos, boolean isBottom) {

                // Re-selecting the page that already plays is ignored, so the player is not
                // restarted and no second report is scheduled.
                if (playingPosition == pos) return;
                startPlay(pos);
                selectedPosition = pos;
                // The id is read after startPlay has moved the player, from the same position that
                // was just started.
                String currentVideoId = videoList.get(selectedPosition).getId();

                // 登录后 10 秒再上报
                if (AppUtils.isLoggedIn()) {
                    scheduleDelayedActions(currentVideoId);
                }

            }
        });

        // One listener serves every tappable child of a page; the tapped child arrives as view and
        // is matched by identity against each known child id.
        adapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TitleBar titleBar = view.findViewById(R.id.titleBar);

                // findViewById on a view returns that view when its own id matches, so each
                // identity check is true only for the tapped child. A title bar tap returns right
                // after finish, so the checks below do not run.
                if (titleBar == view) {
                    finish();
                    return;
                }

                // When logged out, any other tap on an item starts one-tap login.
                if (AppUtils.isLoggedIn()) {
                    TextView tvLike    = view.findViewById(R.id.tv_dz); // —— 点赞 ——
                    TextView tvCollect = view.findViewById(R.id.tv_sc); // —— 收藏 ——
                    TextView tvshare = view.findViewById(R.id.tv_zf); // —— 分享 ——
                    TextView tvcontent = view.findViewById(R.id.tv_ck); // —— 查看 ——
                    if (tvLike == view) {
                        // Each handler gets the tapped TextView itself, so the count and icon on
                        // it can be updated in place when the server replies.
                        likeVideo(videoList.get(position), tvLike);
                    }
                    if (tvCollect == view) {
                        collectVideo(videoList.get(position), tvCollect);
                    }
                    if (tvshare == view) {
                        shareVideo(videoList.get(position), tvshare);
                    }
                    if (tvcontent == view){
                        if (player != null) {
                            openVideoItem(position);
                        }
                    }
                } else {
                    OneLoginHelper.startOneLogin(ExploreShortVideosActivity.this);
                }

            }
        });
    }




    // -----------------------------------------------------------------------
    // 5) 下拉刷新
    // -----------------------------------------------------------------------
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Called by the refresh layout's load-more gesture; finishLoadMore runs right after the
        // request is sent, so the footer closes without waiting for the response.
        loadVideos();
        this.refreshLayout.finishLoadMore();
    }

    // -----------------------------------------------------------------------
    // 6) 加载更多
    // -----------------------------------------------------------------------
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No-op
    }

    // -----------------------------------------------------------------------
    // 7) 返回键
    // -----------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // When player.onBackPressed() returns true the press is consumed and the activity stays open.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // -----------------------------------------------------------------------
    // 8) 销毁播放器
    // -----------------------------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Clearing the handler here means no delayed view report runs after the activity is
        // destroyed.
        removePendingCallbacks();
    }

    // -----------------------------------------------------------------------
    // 9) 暂停与恢复播放
    // -----------------------------------------------------------------------
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // This pause is paired with player.resume() in onResume.
            player.pause();
        } else {
            if (player != null) {
                postDelayed(() -> pausePlayerOnPause(), 3_000);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    // =======================================================================
    // ─── Private Methods ─────────────────────────────────────────────────────
    // =======================================================================

    /**
     * Fetch the video list and append the new items to the adapter.
     */
    private void loadVideos() {
        // 清空待追加列表与去重集合
        pendingVideos.clear();
        loadedIds.clear();
        // The request sends the launching intent's id extra, page size 5 and loadTimestamp as
        // nonce; no page number or offset is set here.
        EasyHttp.get(this)
                .api(new ShortVideoListRequest()
                        .setId(getExtra("id")).setPageSize(5)
                        .setNonce(String.valueOf(loadTimestamp)))
                .request(new HttpCallback<ApiResponse<ContentList>>(this) {
                    @Override
                    public void onFail(Exception e) { super.onFail(e); }

                    @Override
                    public void onSucceed(ApiResponse<ContentList> result) {
                        // An empty list adds no items and notifies an empty range, but the
                        // initialIndex lookup below still runs.
                        List<ContentList.ContentItem> serverList = result.getData().getList();
                        // 去重逻辑：通过 getVideoUrl 作为 key
                        int preIndex = videoList.size();
                        // 将未加载过的视频追加至 adapter

                        for (ContentList.ContentItem cachedVideos : serverList) {
                            // Duplicates are detected by video URL, not by id, so two entries with
                            // the same URL in one response keep only the first.
                            String id = cachedVideos.getVideoUrl();
                            if (!loadedIds.contains(id)) {
                                pendingVideos.add(cachedVideos);
                                loadedIds.add(id);
                            }
                        }
                        videoList.addAll(pendingVideos);
                        // Example: with 5 items already shown and 4 new ones, preIndex is 5 and
                        // positions 5 to 8 are notified, leaving existing pages and the player
                        // untouched.
                        adapter.notifyItemRangeInserted(preIndex, pendingVideos.size());
                        // initialIndex must be below the number of items loaded by the first
                        // response, or this get throws IndexOutOfBoundsException. The view report
                        // for that item is scheduled only by the first load.
                        currentVideoId = videoList.get(initialIndex).getId();
                        if (preIndex == 0 && AppUtils.isLoggedIn()) {
                            scheduleDelayedActions(currentVideoId);
                        }


                    }
                });
    }

    /**
     * Schedule the delayed view record for this video.
     */
    private void scheduleDelayedActions(String videoId) {
        // 10s 后调用 recordView
        handler.postDelayed(() -> recordView(videoId), DELAY_MILLIS);
        handler.postDelayed(timeoutRunnable, DELAY_MILLIS);
    }
    /**
     * Opens what a feed item links to, sending logged-out users to one-tap login instead. The go
     * type picks the family: 1 opens a rich-text screen by content go type, 2 opens the item's
     * link in BrowserActivity, 3 switches on the type code to a native screen or an H5 page, and 4
     * launches a mini program described by a JSON link. Codes that match no branch open nothing.
     */
    private void openVideoItem(int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(this);
            return;
        }

        // If getTypeid returns a null object, String.valueOf yields the text "null", which is not
        // empty and so leads to the detail branches below instead of the list pages.
        String typeid  = String.valueOf(videoList.get(position).getTypeid());
        String typec   = videoList.get(position).getType();
        String lltype  = videoList.get(position).getGoType();

        // A statistics event tagged with this item's typeid is recorded before any route is
        // chosen, including routes that then open nothing.
        HttpStatisticsRequestUtils.start(this, "06", "00", "01", typeid);

        if ("1".equals(lltype)) {
            if ("1".equals(videoList.get(position).getContentGoType())) {
                Intent intent = new Intent(this, RichTextActivity.class);
                intent.putExtra("title", videoList.get(position).getName());
                intent.putExtra("Content", videoList.get(position).getContent());
                startActivity(intent);
            } else if ("2".equals(videoList.get(position).getContentGoType())) {
                Intent intent = new Intent(this, NcActRichTextActivity.class);
                intent.putExtra("title", videoList.get(position).getName());
                intent.putExtra("Content", videoList.get(position).getContent());
                // The item id is prefixed with an empty string so it is stored as a String extra.
                intent.putExtra("id", "" + videoList.get(position).getId());
                startActivity(intent);
            } else if ("3".equals(videoList.get(position).getContentGoType())) {

            }

        } else if ("2".equals(lltype)) {
            BrowserActivity.start(this, videoList.get(position).getLink());
        } else if ("3".equals(lltype)) {

            if ("1".equals(typec)) {// 基础知识
                // Branches that return here, opening a list page for an empty typeid, skip the
                // player.pause() call at the end of this method.
                if (TextUtils.isEmpty(typeid)) {
                    openPage(BasicKnowledgeActivity.class);
                    return;
                } else {
                    Intent intent = new Intent(this, VideoDetailsActivity.class);
                    intent.putExtra("flag", "BasicKnowledge");
                    intent.putExtra("id", typeid);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            } else if ("2".equals(typec)) {
                if (TextUtils.isEmpty(typeid)) {
                    openPage(OnlineStudyActivity.class);
                    return;
                } else {
                    Intent intent = new Intent(this, VideoDetailsActivity.class);
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", typeid);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else if ("3".equals(typec)) {
                if (TextUtils.isEmpty(typeid)) {
                    openPage(OfflineActivity.class);
                    return;
                } else {



                    // Two URLs come from the same item: url adds the session query string and
                    // isShare=no for viewing inside the app, while shareUrl carries only
                    // shareMemberId, id, language, version and timeStamp for opening outside it.
                    String url = ApiConfig.getBaseUrl()+"/appother/offlineCommunication/offlineChat.html"+ queryParams
                            + "&isShare=no"
                            + "&id=" + videoList.get(position).getTypeid()
                            + "&timeStamp=" + startTimeMillis;



                    String shareUrl = ApiConfig.getBaseUrl()+"/appother/offlineCommunicationOutsideH5/offlineChat.html?shareMemberId=" + userId + "&id=" + videoList.get(position).getTypeid()+ "&language=" + language + "&version=" + version+ "&timeStamp=" + startTimeMillis;



                    Timber.i(shareUrl);

                    Intent intent = new Intent(getContext(), OfflineDetailsActivity.class);
                    intent.putExtra("url",  url);
                    intent.putExtra("shareUrl", shareUrl);
                    intent.putExtra("picture", videoList.get(position).getGoImg());
                    intent.putExtra("describe", videoList.get(position).getGoIntroduction());
                    intent.putExtra("name", videoList.get(position).getGoName());
                    startActivity(intent);

                }

            } else if ("4".equals(typec)) {// 行业资讯
                if (TextUtils.isEmpty(typeid)) {
                    Intent intent = new Intent(this, ConsultationArticleActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", typeid);
                    intent.putExtra("type", "行业资讯");
                    startActivity(intent);
                }

            } else if ("5".equals(typec)) {// 精品文章
                if (TextUtils.isEmpty(typeid)) {
                    Intent intent = new Intent(this, ConsultationArticleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", typeid);
                    intent.putExtra("type", "精品文章");
                    startActivity(intent);
                }

            } else if ("6".equals(typec)) {
                if (TextUtils.isEmpty(typeid)) {
                    openPage(LiveActivity.class);
                    return;
                } else {
                    Intent intent = new Intent(this, LiveDetailsActivity.class);
                    intent.putExtra("id", typeid);
                    startActivity(intent);
                }


            } else if ("7".equals(typec)) {
                Intent intent = new Intent(this, ProductInfoActivity.class);
                intent.putExtra("id", typeid);
                startActivity(intent);
            } else if ("8".equals(typec)) {// 会员页
                // Both member branches load the same page with the session query string and differ
                // only in the type parameter: look for top members, up for everyone else.
                if (AppUtils.isTopMember()) {
                    String url = ApiConfig.getBaseUrl()+"/appother/member/indexNew.html";
                    String sendUrl = url + queryParams;
                    String type = "look";
                    BrowserActivity.start(this, sendUrl+"&type="+type);
                } else {
                    String url = ApiConfig.getBaseUrl()+"/appother/member/indexNew.html";
                    String sendUrl = url + queryParams;
                    String type = "up";
                    BrowserActivity.start(this, sendUrl+"&type="+type);

                }
            } else if ("9".equals(typec)) {

                String url = ApiConfig.getBaseUrl()+"/appother/promotion/index.html";
                String sendUrl = url + queryParams;
                BrowserActivity.start(this, sendUrl);


            } else if ("10".equals(typec)) {// 专辑
                Intent intent = new Intent(this, AlbumDetailsActivity.class);
                intent.putExtra("id", typeid);
                startActivity(intent);
            } else if ("11".equals(typec)) {// 认证
                if ("1".equals(videoList.get(position).getAuthenticationType())) {
                    Intent intent = new Intent(this, CertificationRichTextActivity.class);
                    intent.putExtra("id", videoList.get(position).getTypeid());
                    intent.putExtra("typeId", videoList.get(position).getTypeid());
                    intent.putExtra("setType", "2");
                    startActivity(intent);
                } else if ("2".equals(videoList.get(position).getAuthenticationType())) {
                    Intent intent = new Intent(this, GetAuthenticationTextActivity.class);
                    intent.putExtra("title", "申请免试认证");
                    intent.putExtra("type", "1");
                    intent.putExtra("Name", videoList.get(position).getName());
                    intent.putExtra("exName", videoList.get(position).getName());
                    intent.putExtra("typeId", videoList.get(position).getTypeid());
                    intent.putExtra("classifyId", videoList.get(position).getClassifyId());
                    startActivity(intent);
                }
            } else if ("12".equals(typec)) {
                if ("1".equals(videoList.get(position).getJumpType())) {
                    String link = videoList.get(position).getLink();
                    // The session query string is appended only when the link's host equals the
                    // API base host, e.g. a link on that host gets ?version=...&uid=... added,
                    // while a link on any other host is opened unchanged.
                    String jumpUrl = isBaseUrlHost(link) ? link + queryParams : link;
                    BrowserActivity.start(this, jumpUrl);
                } else if ("2".equals(videoList.get(position).getJumpType())) {
                    if ("1".equals(videoList.get(position).getJumpInnerType())) {
                        Intent intent = new Intent(this, CompanyInfoActivity.class);
                        // Each inner route passes the jump inner type on as the type extra; inner
                        // type 39 opens its page with no extras, and unlisted values open nothing.
                        intent.putExtra("type", videoList.get(position).getJumpInnerType());
                        startActivity(intent);
                    } else if ("2".equals(videoList.get(position).getJumpInnerType())) {
                        Intent intent = new Intent(this, InsuranceInfoActivity.class);
                        intent.putExtra("type", videoList.get(position).getJumpInnerType());
                        startActivity(intent);
                    } else if ("3".equals(videoList.get(position).getJumpInnerType())) {
                        Intent intent = new Intent(this, MyNotepadActivity.class);
                        intent.putExtra("type", videoList.get(position).getJumpInnerType());
                        startActivity(intent);

                    } else if ("37".equals(videoList.get(position).getJumpInnerType())) {
                        Intent intent = new Intent(this, NewDailyCheckActivity.class);
                        intent.putExtra("type", videoList.get(position).getJumpInnerType());
                        startActivity(intent);
                    } else if ("38".equals(videoList.get(position).getJumpInnerType())) {
                        Intent intent = new Intent(this, ScienceDailyActivity.class);
                        intent.putExtra("type", videoList.get(position).getJumpInnerType());
                        startActivity(intent);
                    } else if ("39".equals(videoList.get(position).getJumpInnerType())) {
                        openPage(AnswerSignActivity.class);
                    }

                }
            } else if ("13".equals(typec)) {// 一键登陆
                OneLoginHelper.startOneLogin(this);
            } else if ("14".equals(typec)) {
                // Both of these routes resolve their target with a network call first, so the
                // player.pause below runs before the response arrives and the target screen opens
                // later.
                openJumpTarget(typeid);
            } else if ("15".equals(typec)) {// 积分/成长值兑换详情
                openExchangeDetails(typeid);
            } else if ("16".equals(typec)) {// 等级介绍
                String url = ApiConfig.getBaseUrl()+"/appother/member/levelUpNew.html";
                String sendUrl = url + queryParams;
                BrowserActivity.start(this, sendUrl);

            } else if ("17".equals(typec)) {
                String childType = videoList.get(position).getTypeChild();

                // Child types 1 and 2 share one target activity; each target receives only the
                // typeid, and child types outside 1 to 5 open nothing.
                if ("1".equals(childType) || "2".equals(childType)) {
                    Intent intent = new Intent(this, VipActRichTextActivity.class);
                    intent.putExtra("id", typeid);
                    startActivity(intent);
                } else if ("3".equals(childType)) {
                    Intent intent = new Intent(this, UseActRichTextActivity.class);
                    intent.putExtra("id", typeid);
                    startActivity(intent);
                } else if ("4".equals(childType)) {
                    Intent intent = new Intent(this, ListenActRichTextActivity.class);
                    intent.putExtra("id", typeid);
                    startActivity(intent);
                } else if ("5".equals(childType)) {
                    Intent intent = new Intent(getActivityContext(), ToolActRichTextActivity.class);
                    intent.putExtra("id", typeid);
                    startActivity(intent);
                }
            } else if ("18".equals(typec)) {
                String baseUrl = ApiConfig.getBaseUrl()+"/appother/selectMallFIle/selectMallDetailsAnother.html";
                // This URL starts its own query with timeStamp and adds only the id, without the
                // session query string.
                String timeStamp = "?timeStamp=" + startTimeMillis;
                String idParam = "&id=" + videoList.get(position).getTypeid();


                // 创建 URL 字符串
                String fullUrl = baseUrl + timeStamp + idParam;
                BrowserActivity.start(getActivityContext(),  fullUrl);


            } else if ("19".equals(typec)) {
                Intent intent = new Intent(getActivityContext(), BroadTopicActivity.class);
                intent.putExtra("id", typeid);
                startActivity(intent);

            }
        } else if ("4".equals(lltype)) {
            JsonParser parser = new JsonParser();
            // Parsing runs before the try block below, so a link that is not a JSON object with
            // string fields url, appid and startid throws out of this method.
            JsonObject linkObj = parser.parse(videoList.get(position).getLink()).getAsJsonObject();
            String url = linkObj.get("url").getAsString();
            linkObj.get("appid").getAsString();
            String uid = linkObj.get("startid").getAsString();
            IWXAPI api = null;

            try {

                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = uid; // 输入原始id
                req.path = url; // 输入拉起小程序页面 path
                req.miniprogramType = 0; // 正式版
                api.sendReq(req);
                // After the mini-program request, the WeChat app is also started by its package
                // name; the catch around both logs any failure, such as the app not being
                // installed, instead of letting it escape.
                Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                this.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // This is the same player.pause() call as in onPause. It runs after every route that does not
        // return early, including routes that open nothing.
        if (player != null) {
            player.pause();
        } else {
            if (player != null) {
                postDelayed(() -> pausePlayerAfterDelay(), 3_000);
            }
        }
    }
    /**
     * Fetches a welfare record by id and routes on its go type and type code in the same scheme as
     * openVideoItem, with fewer targets: go type 1 opens ActRichTextActivity with the voucher id,
     * title, flag, jackpot notes and content, type codes 11 and 12 open nothing, and codes above
     * 13 are not matched. Failures get only HttpCallback's default handling.
     */
    private void openJumpTarget(String welfareId) {

        EasyHttp.get(this)
                .api(new WelfareInfoRequest().setId(welfareId))
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> data) {
                        // A null typeid becomes an empty string, which sends type codes 1 to 6 to
                        // their list pages instead of a detail page.
                        String typeId  = data.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(data.getData().getWelfareVO().getTypeid());
                        String typec   = data.getData().getWelfareVO().getType();
                        String lltype  = data.getData().getWelfareVO().getGoType();
                        if ("1".equals(lltype)) {
                            Intent intent = new Intent(ExploreShortVideosActivity.this, ActRichTextActivity.class);
                            intent.putExtra("id", data.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title", data.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag", data.getData().getWelfareVO().getStartflag());
                            // The notes list travels as a Serializable extra; the cast throws at
                            // runtime if the list's class does not implement Serializable.
                            intent.putExtra("text", (Serializable) data.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content", data.getData().getWelfareVO().getContent());
                            startActivity(intent);


                        } else if ("2".equals(lltype)) {
                            BrowserActivity.start(ExploreShortVideosActivity.this, data.getData().getWelfareVO().getLink());
                        } else if ("3".equals(lltype)) {
                            if ("1".equals(typec)) {// 基础知识
                                if (TextUtils.isEmpty(typeId)) {
                                    openPage(BasicKnowledgeActivity.class);
                                } else {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }

                            } else if ("2".equals(typec)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    openPage(OnlineStudyActivity.class);
                                } else {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }
                            } else if ("3".equals(typec)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    openPage(OfflineActivity.class);
                                } else {
                                    // Unlike openVideoItem, this offline route opens the H5 page
                                    // directly in BrowserActivity instead of
                                    // OfflineDetailsActivity and builds no share URL.
                                    String url = ApiConfig.getBaseUrl()+"/appother/offlineCommunication/offlineChat.html";
                                    String sendUrl = url + queryParams
                                            + "&isShare=no"
                                            + "&id=" + typeId
                                            + "&timeStamp=" + startTimeMillis;
                                    BrowserActivity.start(ExploreShortVideosActivity.this, sendUrl);

                                }

                            } else if ("4".equals(typec)) {// 行业资讯
                                if (TextUtils.isEmpty(typeId)) {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, ConsultationArticleActivity.class);
                                    intent.putExtra("type", "2");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    intent.putExtra("type", "行业资讯");
                                    startActivity(intent);
                                }

                            } else if ("5".equals(typec)) {// 精品文章
                                if (TextUtils.isEmpty(typeId)) {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, ConsultationArticleActivity.class);
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    intent.putExtra("type", "精品文章");
                                    startActivity(intent);
                                }

                            } else if ("6".equals(typec)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    openPage(LiveActivity.class);
                                } else {
                                    Intent intent = new Intent(ExploreShortVideosActivity.this, LiveDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }


                            } else if ("7".equals(typec)) {
                                Intent intent = new Intent(ExploreShortVideosActivity.this, ProductInfoActivity.class);
                                intent.putExtra("id", typeId);
                                startActivity(intent);
                            } else if ("8".equals(typec)) {// 会员页
                                if (AppUtils.isTopMember()) {
                                    String url = ApiConfig.getBaseUrl()+"/appother/member/indexNew.html";
                                    String apiCommon = ExploreShortVideosActivity.this.queryParams;
                                    String sendUrl = url + apiCommon;
                                    String type = "look";
                                    BrowserActivity.start(ExploreShortVideosActivity.this, sendUrl+"&type="+type);
                                } else {
                                    String url = ApiConfig.getBaseUrl()+"/appother/member/indexNew.html";
                                    String apiCommon = ExploreShortVideosActivity.this.queryParams;
                                    String sendUrl = url + apiCommon;

                                    String type = "up";
                                    BrowserActivity.start(ExploreShortVideosActivity.this, sendUrl+"&type="+type);

                                }
                            } else if ("9".equals(typec)) {
                                String url = ApiConfig.getBaseUrl()+"/appother/promotion/index.html";
                                String apiCommon = ExploreShortVideosActivity.this.queryParams;
                                String sendUrl = url + apiCommon;
                                BrowserActivity.start(ExploreShortVideosActivity.this, sendUrl);


                            } else if ("10".equals(typec)) {// 专辑
                                Intent intent = new Intent(ExploreShortVideosActivity.this, AlbumDetailsActivity.class);
                                intent.putExtra("id", typeId);
                                startActivity(intent);
                            } else if ("11".equals(typec)) {

                            } else if ("12".equals(typec)) {

                            } else if ("13".equals(typec)) {// 一键登陆
                                OneLoginHelper.startOneLogin(ExploreShortVideosActivity.this);
                            }


                        } else if ("4".equals(lltype)) {
                            JsonParser parser = new JsonParser();
                            JsonObject linkObj = parser.parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                            String url = linkObj.get("url").getAsString();
                            linkObj.get("appid").getAsString();
                            String uid = linkObj.get("startid").getAsString();
                            IWXAPI api = null;

                            try {

                                api = WXAPIFactory.createWXAPI(ExploreShortVideosActivity.this, "YOUR_WECHAT_APP_ID");

                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = uid; // 输入原始id
                                req.path = url; // 输入拉起小程序页面 path
                                req.miniprogramType = 0; // 正式版
                                api.sendReq(req);
                                Intent intent = ExploreShortVideosActivity.this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                ExploreShortVideosActivity.this.startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Looks up a mall product by id and opens ProductDetailsActivity for exchange types 1, 3 and
     * 4, or ScWelfareDetailsActivity for any other value, including null. The jf and czz values
     * have their commas removed before being passed on, e.g. "1,200" is sent as "1200", and the
     * welfare screen also receives the object id, both Xy values, type, picture and rate.
     */
    private void openExchangeDetails(String typeId) {

        EasyHttp.get(this)
                .api(new ProductDetailsRequest()
                        .setId(typeId)
                )
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);


                    }

                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> data) {

                        // 按兑换类型跳转商品详情或福利详情
                        String exchangeType = data.getData().getMallProductVO().getExchangeType();
                        if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)){
                            Intent intent = new Intent(ExploreShortVideosActivity.this, ProductDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("jf", data.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", data.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("rate", data.getData().getMallProductVO().getRate());

                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(ExploreShortVideosActivity.this, ScWelfareDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("objectId", data.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf", data.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", data.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("jfXy", data.getData().getMallProductVO().getJfXy());
                            intent.putExtra("czzXy", data.getData().getMallProductVO().getCzzXy());
                            intent.putExtra("type", data.getData().getMallProductVO().getType());

                            intent.putExtra("picture", data.getData().getMallProductVO().getPicture());
                            intent.putExtra("rate", data.getData().getMallProductVO().getRate());

                            startActivity(intent);
                        }



                    }
                });
    }
    /**
     * Sends a collect toggle for the video and updates the tapped label from the reply. The server
     * message decides the new state: a message equal to the sccg string means collected, any other
     * message means not collected. The count shown on the label is parsed and moved by one, e.g.
     * 12 becomes 13 when collected or 11 when not, and is written back to the item together with
     * its collection flag; the label must hold a plain integer or parsing throws.
     */
    private void collectVideo(ContentList.ContentItem video, TextView tvCollect) {
        // —— 收藏逻辑 ——

        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(video.getId())
                        .setType("5")

                )
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showToast("收藏失败");

                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        if(getString(R.string.sccg).equals(data.getMessage())) {
                            showToast(getString(R.string.sccg));
                            ExploreShortVideosActivity. this.isCollected = true;
                        } else {
                            showToast("取消收藏");
                            ExploreShortVideosActivity. this.isCollected = false;
                        }
                        video.setIsCollection(isCollected ? "1" : "0");
                        // 更新本地计数
                        if (isCollected) {
                            int count = Integer.valueOf(tvCollect.getText().toString()) + 1;
                            tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_sc_ok, 0, 0);
                            tvCollect.setText(count + "");
                            video.setCollectionNum(String.valueOf(count));
                        } else {
                            int count = Integer.valueOf(tvCollect.getText().toString()) - 1;
                            tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_sc_on, 0, 0);
                            tvCollect.setText(count + "");
                            video.setCollectionNum(String.valueOf(count));
                        }


                    }
                });
    }

    /**
     * Works like collectVideo for likes: a reply message equal to the dzcg string means liked, any
     * other message means not liked, and the label's count moves by one in the matching direction
     * with the liked or unliked icon, then is stored on the item with its like flag.
     */
    private void likeVideo(ContentList.ContentItem video,TextView tvLike) {
        // —— 点赞逻辑 ——

        EasyHttp.post(this)
                .api(new StudentLikesRequest()
                        .setId(video.getId())
                        .setType("2")

                )
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showToast("收藏失败");

                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        if(getString(R.string.dzcg).equals(data.getMessage())) {
                            showToast(getString(R.string.dzcg));
                            ExploreShortVideosActivity. this.isLiked = true;
                        } else {
                            showToast("取消点赞");
                            ExploreShortVideosActivity. this.isLiked = false;
                        }
                        video.setIsLike(isLiked ? "1" : "0");
                        // 更新本地计数
                        if (isLiked) {
                            int count = Integer.parseInt(tvLike.getText().toString()) + 1;
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_dz_ok, 0, 0);
                            tvLike.setText(Integer.toString(count));
                            video.setLikesNum(String.valueOf(count));

                        } else {
                            int count = Integer.parseInt(tvLike.getText().toString()) - 1;
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_dz_on, 0, 0);
                            tvLike.setText(Integer.toString(count));
                            video.setLikesNum(String.valueOf(count));

                        }


                    }
                });
    }
    /**
     * Opens the share dialog for the video with its name, introduction, cover image and a share
     * page URL built from the video id, version, language and the activity's start time; the
     * tapped TextView is handed to the dialog builder along with the item, and share results only
     * produce toasts.
     */
    private void shareVideo(ContentList.ContentItem video, TextView tvCollect) {
        String videoId = video.getId();
        String shareUrl = ApiConfig.getBaseUrl() + "/page/shareRecord/hbSVideoH5.html" + "?id=" + videoId + "&version=" + version + "&language=" + language + "&timeStamp=" + startTimeMillis;
        new ShareDialog.Builder(this, video, tvCollect)
                .setTitle(video.getName())
                .setContent(video.getIntroduction())
                .setImageUrl(video.getVideoImg())
                .setThumbUrl(video.getVideoImg())
                .setLinkUrl(shareUrl)
                .setShareListener(new ShareManager.ShareListener() {
                    @Override
                    public void onSuccess(SharePlatform platform) {
                        showToast("分享成功");



                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                })

                .show();
    }



    /**
     * Record a view after 10 seconds of watching.
     */
    private void recordView(String videoId) {

        // Posts the view record for one video id; ResultCallback does nothing with a successful
        // reply.
        EasyHttp.post(this)
                .api(new ShortVideoViewRequest().setId(videoId))
                .request(new ResultCallback(this,this));
    }

    /**
     * Moves the single player into the page at position: release it and detach it from its old
     * parent, point it at the cache proxy URL for the item's video, rebind the controller to the
     * page view, add it to the page's container and start it. The holder is taken from the tag of
     * the RecyclerView's first attached child, so the page being played is the one at child index
     * 0 when this runs; playingPosition is updated only after start.
     */
    private void startPlay(int position) {

        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.getChildAt(0).getTag();
        player.release();
        // A View can have only one parent, so without this detach the addView call below would
        // throw once the player has been placed in an earlier page.
        PlayerUtils.detachFromParent(player);
        ContentList.ContentItem current     = videoList.get(position);
        ProxyCacheManager manager = ProxyCacheManager.getInstance(this);
        // Playback uses the URL that ProxyCacheManager maps the item's video URL to, not the
        // original URL.
        String proxyUrl = manager.getProxyUrl(current.getVideoUrl());

        L.i("startPlay: position: " + position + "  url: " + proxyUrl);
        player.setUrl(proxyUrl);

        playbackListener.bindVideoView(holder.tikTokView, true);
        // Adding at index 0 places the player first in the container's child order, so children
        // already in the container draw above it.
        holder.container.addView(player, 0);
        player.start();

        playingPosition = position;
    }

    /**
     * 暂停播放器
     */
    private void pausePlayerAfterDelay() {
        player.pause();
    }

    /**
     * 在onPause中暂停播放器
     */
    private void pausePlayerOnPause() {
        player.pause();
    }

    private void removePendingCallbacks() {
        // Passing null removes every callback and message on this handler, so view reports
        // scheduled for any page are all dropped at once.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * True only when the link parses to a host equal, ignoring case, to the API base URL's host; a
     * null link or a link without a host, such as a relative path, gives false.
     */
    private boolean isBaseUrlHost(String link) {
        if (link == null) {
            return false;
        }
        String host = Uri.parse(link).getHost();
        String baseHost = Uri.parse(ApiConfig.getBaseUrl()).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }
}
