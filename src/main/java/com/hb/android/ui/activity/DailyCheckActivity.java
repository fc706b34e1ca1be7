/*
 * Shows a three-page pager of daily poster cards and lets the user restyle and then share the
 * current card. initData starts the member-share request; its callback builds SharePagerAdapter,
 * starts a worker thread that renders a QR bitmap for a register link, and then calls
 * loadCalendarInfo, which fills the background list and writes the greeting text, date and
 * background onto every card. Later actions all edit the same three DailyCheckShareView holders
 * reached through pagerAdapter.getItems(): background picks, slogan swaps, and contact details
 * returned from DailyShareInfoActivity. The title bar's right action restores the full-size
 * layout, asks for storage permission, and then saves the visible card as a PNG and opens a share
 * dialog.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.api.request.DayGreetRequest;
import app.api.request.MoreImgRequest;
import app.api.request.ReplaceSayingRequest;
import app.api.request.ShareInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.DayGreetResult;
import app.model.MemberShareResult;
import app.aop.ClickStatistics;
import app.ui.adapter.DailyCheckAdapter;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ShareDialogs2;
import app.util.DailyCheckShareView;
import app.util.ViewBitmapUtils;
import e.k.a.i.puzzle.DensityUtils;
import base.util.ClickGuard;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registered as the click listener for the four views passed to setOnClickListener in initView, so
 * their taps arrive in onClick; most other state changes come from network callbacks and pager or
 * animation listeners.
 */
public final class DailyCheckActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayoutCompat vpContainer;
    private ImageView sfImage;
    private LinearLayoutCompat xsYcContainer;

    private NestedViewPager viewPager;
    private RecyclerView recyclerView;
    private LinearLayoutCompat bgContainer;
    private TextView bgText;
    private LinearLayoutCompat positionContainer;
    private TextView positionText;
    private ImageView tabImage;
    private TextView modifyText;

    private DailyCheckAdapter adapter;

    /**
     * Image bytes handed to each SharePagerAdapter at construction; set from
     * DefaultImages.Holder.defaultImage in initData, before any share-info callback can build an
     * adapter.
     */
    private byte[] pictureBytes;

    /**
     * The four member fields are filled only by onActivityResult from the edit screen's extras,
     * and stay null until then; onPageScrolled copies them onto the cards only when at least one
     * is non-empty.
     */
    private String memberName;
    private String memberMobile;
    private String memberWenXin;
    private String memberErWeiMa;

    /**
     * Starts as an empty instance and is replaced by the server's share info before each new
     * SharePagerAdapter is built from it.
     */
    private MemberShareResult.MemberShareInfo memberInfo = new MemberShareResult.MemberShareInfo();

    /**
     * Day and month are held as strings with no leading zero, e.g. the fifth of March gives
     * dayOfMonth "5" and monthNumber "3"; monthName is derived from monthNumber in
     * loadCalendarInfo.
     */
    private String dayOfMonth;
    private String monthNumber;
    private String monthName;

    /**
     * Stays null until a share-info request succeeds, which is why every loop over the cards
     * checks it first.
     */
    private SharePagerAdapter pagerAdapter;

    // 状态存储
    private int shareIndex;
    /**
     * Last page index reported by the pager listener; sent to the edit screen and re-applied with
     * setCurrentItem whenever the panel is shown or hidden. shareIndex, above, holds the page
     * returned by the edit screen and is applied only in loadShareInfo.
     */
    private int pageIndex;

    /**
     * QR bitmap written on the worker thread in createPosterBitmap and read on the UI thread in
     * refreshPosterImages, after the runOnUiThread hand-off.
     */
    private Bitmap bitmap;

    // 卡片显示/隐藏动画的位移高度
    private int cardHeight;

    /**
     * The date is read once here, so a screen left open past midnight keeps the earlier day.
     * initRecyclerView creates the list adapter in this same call, before the share-info response
     * arrives and leads to loadCalendarInfo writing into that adapter.
     */
    @Override
    public void initData() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January comes back as 0 and becomes "1" after the
        // +1.
        dayOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)); // 获取日
        monthNumber = String.valueOf(calendar.get(Calendar.MONTH) + 1); // 获取月

        // 默认图片
        pictureBytes = DefaultImages.Holder.defaultImage;

        // 初始化
        loadShareInfoAndShow();
        initRecyclerView();
    }

    @Override
    public void initView() {

        titleBar = findViewById(R.id.titleBar);
        vpContainer = findViewById(R.id.ll_vp);
        sfImage = findViewById(R.id.iv_sf);
        xsYcContainer = findViewById(R.id.ll_xs_yc);
        viewPager = findViewById(R.id.vp_pager);
        recyclerView = findViewById(R.id.recyclerView);
        bgContainer = findViewById(R.id.ll_bg);
        bgText = findViewById(R.id.tv_bg);
        positionContainer = findViewById(R.id.ll_wz);
        positionText = findViewById(R.id.tv_wz);
        tabImage = findViewById(R.id.iv_tab);
        modifyText = findViewById(R.id.tv_modify);

        // Keeps pageIndex and the tab indicator image in step with the pager; positions 0 to 2
        // each map to their own mipmap, matching the adapter's fixed count of three.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // onPageSelected reports the page the pager settles on, so pageIndex is final here
                // even if onPageScrolled set it to a neighbouring page during the drag.
                pageIndex = position;
                if (position == 0) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
                } else if (position == 1) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_tow);
                } else if (position == 2) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_three);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the leftmost page currently visible, so while swiping
                // from page 1 to page 2 it stays 1 until the swipe completes; pageIndex can
                // briefly hold the page to the left of the target.
                pageIndex = position;
                if (position == 0) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
                } else if (position == 1) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_tow);
                } else if (position == 2) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_three);
                    // Runs on every scroll callback while page 2 is leftmost, and copies the
                    // edited contact details onto all three cards as long as any one of the four
                    // values is non-empty.
                    if ((!TextUtils.isEmpty(memberName) || !TextUtils.isEmpty(memberMobile) || !TextUtils.isEmpty(memberWenXin)|| !TextUtils.isEmpty(memberErWeiMa)) && pagerAdapter != null) {
                        for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                            if (holder.nameText != null || holder.bgImage != null) {
                                holder.nameText.setText(memberName);
                                holder.phoneText.setText("手机号:" + memberMobile);
                                holder.wechatText.setText("微信号:" + memberWenXin);
                                // Memory and disk caching are turned off for this load, so the QR
                                // image is fetched from its URL again on each call instead of
                                // being served from Glide's caches.
                                ImageLoader.with(getContext()).load(memberErWeiMa).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.groupQrImage);
                            }
                        }
                    }
                }
            }
        });

        // Routes taps on the edit text, the panel toggle, the background picker and the slogan
        // picker to onClick.
        setOnClickListener(modifyText, sfImage, bgContainer, positionContainer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the request started from modifyText with code 888, and only when the edit
        // screen answers with result code 999; any other result is ignored, and a null Intent
        // leaves every field unchanged.
        if (requestCode == 888 && resultCode == 999) {
            if (data == null) {
                return;
            }
            // Defaults to page 0 when the extra is missing. The pager is not moved here;
            // shareIndex is applied only when loadShareInfo rebuilds the adapter.
            shareIndex = data.getIntExtra("position", 0);
            memberName = data.getStringExtra("memberName");
            memberMobile = data.getStringExtra("memberMobile");
            memberWenXin = data.getStringExtra("memberWenXin");
            memberErWeiMa = data.getStringExtra("memberErWeiMa");

            if (pagerAdapter != null) {
                // Copies the returned details onto all three cards without the non-empty check
                // used in onPageScrolled, so the cards reflect the edit immediately.
                for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                    if (holder.nameText != null || holder.bgImage != null) {
                        holder.nameText.setText(memberName);
                        holder.phoneText.setText("手机号:" + memberMobile);
                        holder.wechatText.setText("微信号:" + memberWenXin);
                        ImageLoader.with(getContext()).load(memberErWeiMa).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.groupQrImage);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        ClickGuard.check(this, view);
        // The checks are separate ifs rather than else-if, but a view can equal only one of the
        // four fields, so at most one branch runs per tap.
        if (bgContainer == view) {
            loadPosterTemplates();
        }
        if (positionContainer == view) {
            loadPromotionDate();
        }
        if (modifyText == view) {
            // Passes the current page so the edit screen knows which card is being edited; the
            // answer returns through onActivityResult under request code 888.
            Intent intent = new Intent(this, DailyShareInfoActivity.class);
            intent.putExtra("position" ,pageIndex);
            startActivityForResult(intent , 888);
        }
        if (sfImage == view) {
            // 检查当前状态
            if (xsYcContainer.getVisibility() == View.GONE) {
                showShareCard(); // 显示 ll_xs_yc
            } else {
                hideShareCard(); // 隐藏 ll_xs_yc
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // Collapses the panel, restores full-size card content, and once the 500 ms animation ends
        // asks for storage permission, which leads to sharing the current card.
        ClickStatistics.record(this, view);
        hideShareCardAndRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.daily_check_picture_activity;
    }

    // 保存bitmap到本地并分享
    public static boolean saveAndShareBitmap(final Context context, Bitmap bitmap, String name) {
        String savePathS = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + File.separator;
        File savePath = new File(savePathS);
        if (!savePath.exists()) {
            savePath.mkdir();
        }
        File filePic = new File(savePath, name);
        try {
            boolean isSuccess;
            // try-with-resources closes the stream before the URI is built and scanned, so the
            // file on disk is complete. PNG is lossless, so Android ignores the quality value 100.
            try (FileOutputStream out = new FileOutputStream(filePic)) {
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            Uri uri = Uri.fromFile(filePic);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                // Each share outcome shows a short toast; onError shows the throwable's own
                // message text.
                new ShareDialogs2.ShareDialogBuilder(context).setFile(filePic).setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSuccess(SharePlatform platform) {
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable t) {
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }).show();
            } else {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pager adapter with exactly three pages, backed by three DailyCheckShareView holders created
     * up front in the constructor. The holders outlive destroyItem and are reused by
     * instantiateItem, which is how the activity can reach and edit every card through getItems
     * even when a page is off screen.
     */
    public static class SharePagerAdapter extends PagerAdapter {

        public List<DailyCheckShareView> shareCardHolders = new ArrayList<>();

        public Context context;

        private final MemberShareResult.MemberShareInfo memberShareInfo;
        private final byte[] shareImageBytes;
        /**
         * Marks which positions have already had member info bound; it has three slots to match
         * getCount, and an index above 2 would throw.
         */
        private final boolean[] boundPages = new boolean[3];

        public SharePagerAdapter(Context context, MemberShareResult.MemberShareInfo memberShareInfo, byte[] shareImageBytes) {
            this.context = context;
            this.memberShareInfo = memberShareInfo;
            this.shareImageBytes = shareImageBytes;
            initPages();
        }

        /**
         * Clears the list first so the three holders always sit at indices 0 to 2, matching the
         * positions instantiateItem looks up.
         */
        private void initPages() {
            shareCardHolders.clear();
            for (int i = 0; i < 3; i++) {
                DailyCheckShareView holder = new DailyCheckShareView(context);
                shareCardHolders.add(holder);
            }
        }

        public List<DailyCheckShareView> getItems() {
            return shareCardHolders;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the holder stays in shareCardHolders, so a later
            // instantiateItem re-adds the same root along with any edits made to it.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DailyCheckShareView holder = shareCardHolders.get(position);

            // Sets the group QR visibility from whether a QR URL exists. The position branches
            // below then set it again for each of the three positions: hidden on page 0, shown on
            // pages 1 and 2.
            if (TextUtils.isEmpty(memberShareInfo.getMemberErweima())) {
                holder.groupQrImage.setVisibility(View.GONE);
            } else {
                holder.groupQrImage.setVisibility(View.VISIBLE);
            }

            // Page layouts: page 0 shows gsLayout and the personal QR; page 1 shows the personal
            // top block and both QRs; page 2 shows the personal top block and only the group QR.
            if (position == 0) {
                holder.gsLayout.setVisibility(View.VISIBLE);
                holder.personalQrImage.setVisibility(View.VISIBLE);
                holder.personalTopLayout.setVisibility(View.GONE);
                holder.groupQrImage.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.personalQrImage.setVisibility(View.VISIBLE);
                holder.gsLayout.setVisibility(View.GONE);
                holder.personalTopLayout.setVisibility(View.VISIBLE);
                holder.groupQrImage.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                holder.personalQrImage.setVisibility(View.GONE);
                holder.gsLayout.setVisibility(View.GONE);
                holder.personalTopLayout.setVisibility(View.VISIBLE);
                holder.groupQrImage.setVisibility(View.VISIBLE);
            }

            // On a later visit the stored text is kept and only the root is re-attached, so edits
            // written through getItems are not overwritten by memberShareInfo.
            if (boundPages[position]) {
                container.addView(holder.root);
                return holder.root;
            }
            boundPages[position] = true;
            holder.nameText.setText(memberShareInfo.getMemberName());
            // Phone and WeChat lines are hidden when the value is empty and otherwise shown with a
            // label. These labels use a full-width colon, while the activity's own updates use
            // ASCII ones.
            if (TextUtils.isEmpty(memberShareInfo.getMemberMobile())) {
                holder.phoneText.setVisibility(View.GONE);
            } else {
                holder.phoneText.setVisibility(View.VISIBLE);
                holder.phoneText.setText("手机号：" + memberShareInfo.getMemberMobile());
            }

            if (TextUtils.isEmpty(memberShareInfo.getMemberWenxin())) {
                holder.wechatText.setVisibility(View.GONE);
            } else {
                holder.wechatText.setVisibility(View.VISIBLE);
                holder.wechatText.setText("微信号：" + memberShareInfo.getMemberWenxin());
            }
            ImageLoader.with(context).load(memberShareInfo.getMemberErweima()).into(holder.groupQrImage);
            container.addView(holder.root);
            return holder.root;
        }

        @Override
        public int getCount() {
            // Must stay equal to the three holders built in initPages and the size of boundPages.
            return 3; // 总共3个页面
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its holder's root view, the same object that instantiateItem
            // returns.
            return view == object;
        }
    }

    /**
     * With a horizontal orientation, span count 1 gives a single scrolling row. Tapping an item
     * loads that item's image into the background of all three cards, reading from whichever list
     * was last passed to adapter.setData.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new DailyCheckAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

            if (pagerAdapter != null) {
                for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                    if (holder.bgImage != null) {
                        ImageLoader.with(getContext()).load(adapter.getData().get(position).getImg()).into(holder.bgImage);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called only after the share-info callback has set pagerAdapter. It loads the greeting's
     * image list into the background picker, then writes the greeting text, day, month
     * abbreviation and main image onto every card.
     */
    private void loadCalendarInfo() {
        // 获取日历接口
        EasyHttp.get(this).api(new DayGreetRequest()).request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<DayGreetResult> result) {
                adapter.setData(result.getData().getDayGreetVO().getImgList());
                // 获取当前月份的英文缩写
                switch (monthNumber) {
                    case "1":
                        monthName = "JAN";
                        break;
                    case "2":
                        monthName = "FEB";
                        break;
                    case "3":
                        monthName = "MAR";
                        break;
                    case "4":
                        monthName = "APR";
                        break;
                    case "5":
                        monthName = "MAY";
                        break;
                    case "6":
                        monthName = "JUN";
                        break;
                    case "7":
                        monthName = "JUL";
                        break;
                    case "8":
                        monthName = "AUG";
                        break;
                    case "9":
                        monthName = "SEP";
                        break;
                    case "10":
                        monthName = "OCT";
                        break;
                    case "11":
                        monthName = "NOV";
                        break;
                    case "12":
                        monthName = "DEC";
                        break;
                }

                if (pagerAdapter != null) {
                    for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                        // The check passes if either view exists, and the body then uses infoText,
                        // dayText, monthText and bgImage on each holder.
                        if (holder.infoText != null || holder.bgImage != null) {
                            holder.infoText.setText(result.getData().getDayGreetVO().getContent());
                            holder.dayText.setText(dayOfMonth);
                            holder.monthText.setText(monthName);
                            ImageLoader.with(getContext()).load(result.getData().getDayGreetVO().getImg()).into(holder.bgImage);
                        }
                    }
                }

            }
        });
    }

    /**
     * Same request as loadShareInfoAndShow, but after rebuilding the adapter it moves the pager to
     * shareIndex instead of loading the calendar. A new adapter means three new holders, so text
     * written into the previous ones is not carried over.
     */
    private void loadShareInfo() {
        // 获取会员分享接口
        EasyHttp.get(this).api(new ShareInfoRequest()).request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<MemberShareResult> result) {
                memberInfo = result.getData().getMemberShareInforVO();
                pagerAdapter = new SharePagerAdapter(DailyCheckActivity.this, memberInfo, pictureBytes);
                viewPager.setAdapter(pagerAdapter);
                MMKV kv = MMKV.defaultMMKV();
                // Language falls back to "1" when nothing is stored; uid becomes the shareMemberId
                // in the link.
                String language = kv.decodeString("language" , "1");
                kv.decodeString("key");
                kv.decodeString("time");
                String shareMemberid = kv.decodeString("uid");
                // Builds the link encoded into the personal QR, for example host +
                // "/appother/account/register.html?version=1&language=1&shareMemberId=<uid>&timeStamp=<current
                // ms>"; the timestamp makes each link unique.
                String signStr = "?version=1&language="+language+"&shareMemberId="+ shareMemberid +"&timeStamp="+System.currentTimeMillis();
                String shareMemberErWeiMUrl = ApiConfig.getHostUrl() + "/appother/account/register.html"+ signStr;
                generateShareImageAsync(shareMemberErWeiMUrl);
                viewPager.setCurrentItem(shareIndex);
            }
        });
    }

    /**
     * Entry point from initData: builds the pager from the server's share info, starts QR
     * generation, then fills the cards with calendar content.
     */
    private void loadShareInfoAndShow() {
        // 获取会员分享接口
        EasyHttp.get(this).api(new ShareInfoRequest()).request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<MemberShareResult> result) {
                memberInfo = result.getData().getMemberShareInforVO();
                pagerAdapter = new SharePagerAdapter(DailyCheckActivity.this, memberInfo, pictureBytes);
                viewPager.setAdapter(pagerAdapter);
                MMKV kv = MMKV.defaultMMKV();
                String language = kv.decodeString("language" , "1");
                kv.decodeString("key");
                kv.decodeString("time");
                String shareMemberid = kv.decodeString("uid");
                String signStr = "?version=1&language="+language+"&shareMemberId="+ shareMemberid +"&timeStamp="+System.currentTimeMillis();
                String shareMemberErWeiMUrl = ApiConfig.getHostUrl() + "/appother/account/register.html"+ signStr;
                generateShareImageAsync(shareMemberErWeiMUrl);
                // Runs after setAdapter, so the calendar callback finds pagerAdapter set and can
                // reach all three holders.
                loadCalendarInfo();
            }
        });
    }

    /**
     * Replaces only the greeting text on each card; the backgrounds, date and contact lines stay
     * as they are.
     */
    private void loadPromotionDate() {
        // 获取宣传语
        EasyHttp.get(this).api(new ReplaceSayingRequest()).request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<DayGreetResult> result) {

                if (pagerAdapter != null) {
                    for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                        if (holder.infoText != null) {
                            holder.infoText.setText(result.getData().getDayGreetVO().getContent());
                        }
                    }
                }

            }
        });
    }

    /**
     * Replaces the picker's data with the response's list field, not imgList, so later item taps
     * apply images from this template list.
     */
    private void loadPosterTemplates() {
        // 获取模版背景图列表
        EasyHttp.get(this).api(new MoreImgRequest()).request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<DayGreetResult> result) {
                adapter.setData(result.getData().getList());

            }
        });
    }

    /**
     * Asks for all-files access. On grant the visible card is captured and shared; on a permanent
     * denial the app's system permission settings page is opened instead.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this)
                // 声明所有文件访问权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Shares only when every requested permission was granted and the adapter exists.
                // The page captured is the holder at the index viewPager.getCurrentItem() returns.
                if (all && pagerAdapter != null) {
                    // The page is read at grant time rather than when the request started, so it
                    // is the card currently on screen.
                    View shareLayout = pagerAdapter.getItems().get(viewPager.getCurrentItem()).posterLayout;
                    shareView(shareLayout);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    toast("被永久拒绝授权，请手动授予存储权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(DailyCheckActivity.this, permissions);
                } else {
                    toast("获取存储权限失败");
                }
            }
        });
    }

    private void showShareCard() {
        // 设置可见
        xsYcContainer.setVisibility(View.VISIBLE);
        // Measures the panel against the parent's width (AT_MOST) with an unconstrained height,
        // giving its natural height even before layout has run; that height is the slide distance.
        xsYcContainer.measure(View.MeasureSpec.makeMeasureSpec(((View) xsYcContainer.getParent()).getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cardHeight = xsYcContainer.getMeasuredHeight();

        // 创建动画，自上而下
        TranslateAnimation animation = new TranslateAnimation(0, 0, -cardHeight, 0);
        animation.setDuration(500); // 动画持续时间
        xsYcContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Preview mode: shows the tab indicator, pads the pager 56dp on each side and 15dp
                // on top, and shrinks card text and images so a whole card fits the narrower
                // space.
                tabImage.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(pageIndex);
                vpContainer.setPadding(DensityUtils.dipToPx(DailyCheckActivity.this, 56f), DensityUtils.dipToPx(DailyCheckActivity.this, 15f), DensityUtils.dipToPx(DailyCheckActivity.this, 56f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f));
                if (pagerAdapter != null) {
                    for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                        if (holder.infoText != null) {
                            holder.dayText.setTextSize(12f);
                            holder.monthText.setTextSize(8f);
                            holder.infoText.setTextSize(14f);
                            holder.nameText.setTextSize(14f);
                            holder.phoneText.setTextSize(8f);
                            holder.wechatText.setTextSize(8f);
                            holder.appText.setTextSize(12f);
                            holder.gmhText.setTextSize(8f);

                            // groupQrImage receives personalQrImage's own LayoutParams object, so
                            // both views share that single 40dp instance afterward.
                            ViewGroup.LayoutParams layoutParams = holder.personalQrImage.getLayoutParams();
                            layoutParams.height = DensityUtils.dipToPx(DailyCheckActivity.this, 40f);
                            layoutParams.width = DensityUtils.dipToPx(DailyCheckActivity.this, 40f);
                            holder.personalQrImage.setLayoutParams(layoutParams);
                            holder.groupQrImage.setLayoutParams(layoutParams);

                            ViewGroup.LayoutParams layoutParams2 = holder.logoText.getLayoutParams();
                            layoutParams2.height = DensityUtils.dipToPx(DailyCheckActivity.this, 32f);
                            layoutParams2.width = DensityUtils.dipToPx(DailyCheckActivity.this, 32f);
                            holder.logoText.setLayoutParams(layoutParams2);
                        }
                    }
                }


            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reads the laid-out height before hiding, then slides from 0 to -cardHeight over 500 ms.
     * onAnimationStart restores full-size values: text sizes 20, 14, 20, 16, 11, 11, 16 and 11,
     * 70dp QR images, a 52dp logo, and zero padding.
     */
    private void hideShareCard() {

        cardHeight = xsYcContainer.getHeight();
        xsYcContainer.setVisibility(View.GONE);

        // 创建动画，自下而上
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -cardHeight);
        animation.setDuration(500); // 动画持续时间
        xsYcContainer.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tabImage.setVisibility(View.GONE);
                viewPager.setCurrentItem(pageIndex);
                vpContainer.setPadding(DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f));
                if (pagerAdapter != null) {
                    for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                        if (holder.infoText != null) {
                            holder.dayText.setTextSize(20f);
                            holder.monthText.setTextSize(14f);
                            holder.infoText.setTextSize(20f);
                            holder.nameText.setTextSize(16f);
                            holder.phoneText.setTextSize(11f);
                            holder.wechatText.setTextSize(11f);
                            holder.appText.setTextSize(16f);
                            holder.gmhText.setTextSize(11f);

                            // layoutParams and layoutParams3 are the same object, so the 70dp
                            // values set next are the ones that end up applied to both QR views.
                            ViewGroup.LayoutParams layoutParams = holder.personalQrImage.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                            ViewGroup.LayoutParams layoutParams3 = holder.personalQrImage.getLayoutParams();
                            layoutParams3.height = DensityUtils.dipToPx(DailyCheckActivity.this, 70f);
                            layoutParams3.width = DensityUtils.dipToPx(DailyCheckActivity.this, 70f);
                            holder.personalQrImage.setLayoutParams(layoutParams3);
                            holder.groupQrImage.setLayoutParams(layoutParams3);

                            ViewGroup.LayoutParams layoutParams2 = holder.logoText.getLayoutParams();
                            layoutParams2.height = DensityUtils.dipToPx(DailyCheckActivity.this, 52f);
                            layoutParams2.width = DensityUtils.dipToPx(DailyCheckActivity.this, 52f);
                            holder.logoText.setLayoutParams(layoutParams2);
                        }
                    }
                }


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets GONE again once the slide finishes, so the panel is hidden after the
                // animation completes.
                xsYcContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Same collapse as hideShareCard, with one addition: the permission request, and so the share,
     * starts only when the animation ends.
     */
    private void hideShareCardAndRefresh() {

        cardHeight = xsYcContainer.getHeight();
        xsYcContainer.setVisibility(View.GONE);

        // 创建动画，自下而上
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -cardHeight);
        animation.setDuration(500); // 动画持续时间
        xsYcContainer.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tabImage.setVisibility(View.GONE);
                viewPager.setCurrentItem(pageIndex);
                vpContainer.setPadding(DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f), DensityUtils.dipToPx(DailyCheckActivity.this, 0f));
                if (pagerAdapter != null) {
                    for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                        if (holder.infoText != null) {
                            holder.dayText.setTextSize(20f);
                            holder.monthText.setTextSize(14f);
                            holder.infoText.setTextSize(20f);
                            holder.nameText.setTextSize(16f);
                            holder.phoneText.setTextSize(11f);
                            holder.wechatText.setTextSize(11f);
                            holder.appText.setTextSize(16f);
                            holder.gmhText.setTextSize(11f);

                            ViewGroup.LayoutParams layoutParams = holder.personalQrImage.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                            ViewGroup.LayoutParams layoutParams3 = holder.personalQrImage.getLayoutParams();
                            layoutParams3.height = DensityUtils.dipToPx(DailyCheckActivity.this, 70f);
                            layoutParams3.width = DensityUtils.dipToPx(DailyCheckActivity.this, 70f);
                            holder.personalQrImage.setLayoutParams(layoutParams3);
                            holder.groupQrImage.setLayoutParams(layoutParams3);

                            ViewGroup.LayoutParams layoutParams2 = holder.logoText.getLayoutParams();
                            layoutParams2.height = DensityUtils.dipToPx(DailyCheckActivity.this, 52f);
                            layoutParams2.width = DensityUtils.dipToPx(DailyCheckActivity.this, 52f);
                            holder.logoText.setLayoutParams(layoutParams2);
                        }
                    }
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                xsYcContainer.setVisibility(View.GONE);
                // Requested at the end of the animation so the full-size text and images set in
                // onAnimationStart are in place before the card is captured.
                requestStoragePermission();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private void shareView(View view) {
        // The bitmap comes from ViewBitmapUtils.viewToBitmap and is always saved as share_hb.png
        // inside a new directory named by timestamp; a toast appears only when saveAndShareBitmap
        // returns false.
        Bitmap shareBitmap = ViewBitmapUtils.viewToBitmap(view);
        if (!saveAndShareBitmap(this, shareBitmap, "share_hb.png")) {
            toast("分享失败");
        }
    }

    // 启动多线程生成图片
    private void generateShareImageAsync(String shareMemberErWeiMUrl) {
        // Starts a new plain thread on every call, so QR encoding stays off the UI thread.
        new Thread(() -> createPosterBitmap(shareMemberErWeiMUrl)).start();
    }

    /**
     * 由分享链接生成带 logo 的图片
     */
    private void createPosterBitmap(String shareMemberErWeiMUrl) {

        // Encodes the link at size 1500 with the app logo decoded from resources, then posts back
        // to the UI thread because views may only be touched there.
        bitmap = CodeUtils.createQRCode(shareMemberErWeiMUrl, 1500, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));
        // 在UI线程上更新UI
        runOnUiThread(() -> {
            refreshPosterImages();
        });
    }

    private void refreshPosterImages() {
        // Sets the QR only on cards whose personal QR is visible at that moment; once
        // instantiateItem has run for page 2 its personal QR is hidden, so that card does not
        // receive the bitmap.
        if (pagerAdapter != null) {
            for (final DailyCheckShareView holder : pagerAdapter.getItems()) {
                if (holder.personalQrImage != null && holder.personalQrImage.getVisibility() == View.VISIBLE) {
                    holder.personalQrImage.setImageBitmap(bitmap);
                }
            }
        }
    }
}
