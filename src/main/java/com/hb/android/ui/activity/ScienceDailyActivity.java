/*
 * Shows the daily content in two modes, switched by the jx and yt tabs: a three-page ViewPager of
 * poster views or a BrowserView that loads the HTML share page. initData calls
 * loadMemberShareInfo. Its response builds a new ShareImagePagerAdapter, starts QR-code generation
 * on a background thread, and then calls loadSharePage, which fetches the day's data, fills the
 * poster pages and loads the web page. Sharing hides the edit icons, asks for storage permission,
 * captures the current page's scroll view to a PNG and opens a share dialog. The static instance
 * field is shared with the adapter, and page JavaScript reaches the activity through JsBridge.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.hb.android.R;
import com.hb.android.widget.BrowserView;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;

import app.aop.ClickStatistics;
import com.hb.android.app.BaseActivity;
import app.api.request.DayInfoRequest;
import app.api.request.ShareInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.DayPopularizationResponse;
import app.model.MemberShareResult;
import com.hb.android.config.ApiConfig;
import com.project.app.other.KeyboardHelper;
import app.ui.dialog.BitmapShareBuilder;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.InputDialog;
import app.ui.dialog.ShareDialogs2;
import app.util.HttpStatisticsRequestUtils;
import app.util.SdShareView;
import app.util.ViewBitmapUtils;
import com.hb.base.BaseDialog;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class ScienceDailyActivity extends BaseActivity {

    private TitleBar titleBar;
    private LinearLayoutCompat jxTab;
    private TextView jxLabel;
    private ImageView jxIcon;
    private LinearLayoutCompat ytTab;
    private TextView ytLabel;
    private ImageView ytIcon;
    private LinearLayoutCompat viewPagerLayout;
    private NestedViewPager pager;
    private ImageView tabImage;
    private LinearLayoutCompat czzTab;
    private TextView hdCzzLabel;
    private TextView modifyButton;
    private LinearLayoutCompat shareLayout;
    private TextView shareLabel;
    private LinearLayoutCompat bottomLayout;
    private BrowserView browserView;
    private LinearLayoutCompat kplsLayout;


    /**
     * Starts as an empty object and is replaced by the data of each successful ShareInfoRequest
     * before a new adapter is built from it.
     */
    private MemberShareResult.MemberShareInfo memberShareInfo = new MemberShareResult.MemberShareInfo();

    /**
     * Null until the first share-info response arrives; every method here that walks its pages
     * checks for null first.
     */
    private ShareImagePagerAdapter shareAdapter;  //分享图片适配器
    /**
     * Written on the background thread in buildShareBitmap and read on the UI thread in
     * refreshShareBitmapViews; it stays null until the first QR code is finished.
     */
    private Bitmap shareBitmap; //分享二维码图片
    /**
     * Set to true in onActivityResult and reset when a date is typed in the dialog. While it is
     * true, loadSharePage keeps the last date.
     */
    private  Boolean dateChanged = false;
    public static String sharedDate;
    private String popupTime;  //页面传入的时间
    /**
     * The adapter dereferences this for the input method service, the window and KeyboardHelper,
     * so it must be set before any page is instantiated.
     */
    public static ScienceDailyActivity instance; //当前类实例
    /**
     * The query date sent to DayInfoRequest and put into the web URL. loadSharePage recomputes it
     * unless dateChanged is true.
     */
    private String date;  //查询日期
    private int pageIndex;
    private String selectedTitle;
    private String selectedSubtitle;
    private String selectedNote;
    private byte[] shareImageBytes;
    /**
     * Updated in onPageSelected and sent as the "position" extra when modifyButton opens
     * DailyShareInfoActivity.
     */
    private int selectedPage;
    // 从编辑页返回后要显示的页码
    private int resultPosition;

    @Override
    public int getLayoutId() {
        return R.layout.science_daily_activity;
    }

    @Override
    public void initView() {
        // Reports a statistic event through HttpStatisticsRequestUtils; the call in
        // shareScrollAsImage differs only in its third code.
        HttpStatisticsRequestUtils.start(this, "01", "38", "01", "38");
        // Set before any adapter exists, because instantiateItem uses instance for keyboard
        // handling.
        instance = this;
        // 初始化顶部标题栏、底部Tab、ViewPager、WebView等控件
        titleBar = findViewById(R.id.titleBar);
        jxTab = findViewById(R.id.ll_jx);
        jxLabel = findViewById(R.id.tv_jx);
        jxIcon = findViewById(R.id.iv_jx);
        ytTab = findViewById(R.id.ll_yt);
        ytLabel = findViewById(R.id.tv_yt);
        ytIcon = findViewById(R.id.iv_yt);
        viewPagerLayout = findViewById(R.id.ll_vp);
        pager = findViewById(R.id.vp_pager);
        tabImage = findViewById(R.id.iv_tab);
        czzTab = findViewById(R.id.ll_czz);
        hdCzzLabel = findViewById(R.id.tv_hd_czz);
        modifyButton = findViewById(R.id.tv_modify);
        shareLayout = findViewById(R.id.ll_share);
        shareLabel = findViewById(R.id.tv_share);
        bottomLayout = findViewById(R.id.ll_bot);
        browserView = findViewById(R.id.browserView);
        kplsLayout = findViewById(R.id.ll_kpls);
        // The custom chrome client puts full-screen video into the window and mirrors page titles.
        // The bridge object is exposed to page JavaScript under the name "android".
        browserView.setBrowserChromeClient(new BrowserChromeClient(browserView));
        browserView.addJavascriptInterface(new JsBridge(), "android");
        tabImage.setBackgroundResource(R.mipmap.dt_tab_one);  // 设置tab图片位置

        //监听滑动事件
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动监听
                if (position == 0){
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
                }else if (position == 1){
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_tow);
                }else if (position == 2){
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_three);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 滑动完成以后tab图片的设置
                selectedPage = position;
                // 滑动完成时修改按钮是否显示。
                if (position == 0){
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
                    modifyButton.setVisibility(View.GONE);
                }else if (position == 1){
                    modifyButton.setVisibility(View.VISIBLE);
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_tow);
                }else if (position == 2){
                    modifyButton.setVisibility(View.VISIBLE);
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_three);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 点击ll_jx，改变tab文字和图片状态，展示ViewPager，隐藏WebView
        jxTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabImage.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                jxLabel.setTextColor(Color.parseColor("#3883E0"));
                jxIcon.setVisibility(View.VISIBLE);
                ytLabel.setTextColor(Color.parseColor("#8B8B8B"));
                ytIcon.setVisibility(View.INVISIBLE);
                viewPagerLayout.setVisibility(View.VISIBLE);
                browserView.setVisibility(View.GONE);
            }
        });
        // 点击ll_yt，改变tab文字和图片状态，展示WebView，隐藏ViewPager
        ytTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabImage.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                jxLabel.setTextColor(Color.parseColor("#8B8B8B"));
                jxIcon.setVisibility(View.INVISIBLE);
                ytLabel.setTextColor(Color.parseColor("#3883E0"));
                ytIcon.setVisibility(View.VISIBLE);
                browserView.setVisibility(View.VISIBLE);
                viewPagerLayout.setVisibility(View.GONE);
            }
        });
        // 点击修改按钮跳转到ShareInfoActivity界面
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reacts only to request code 888 combined with result code 999.
                Intent intent = new Intent(ScienceDailyActivity.this, DailyShareInfoActivity.class);
                intent.putExtra("position", selectedPage);
                ScienceDailyActivity.this.startActivityForResult(intent,888);
            }
        });
        // 当分享按钮被点击后
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissionAndShare();
            }
        });
        // 点击后弹出输入框，输入的内容作为日期重新加载
        kplsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              new InputDialog.InputDialogBuilder(ScienceDailyActivity.this)
                      .setListener(new InputDialog.InputListener<String>() {
                          @Override
                          public void onConfirm(BaseDialog dialog, String content) {
                              // The typed text goes to loadSharePage unchecked and is used as the
                              // date. Empty text means today.
                              dateChanged = false;
                              loadSharePage(content);
                          }
                          @Override
                          public void onCancel(BaseDialog baseDialog) {
                              DialogUtils.onCancel(this, baseDialog);
                          }
                      })
                      .show();
            }
        });
    }
    @Override
    public void initData() {
        popupTime = getString("time");

        // All later loading starts here. The share-info response creates the adapter before
        // loadSharePage runs, so the poster pages already exist when the day data arrives.
        loadMemberShareInfo();
    }

    /*获取分享相关内容取到分享内容后，再加载适配器*/
    private void loadMemberShareInfo() {
        // Only onSucceed is overridden. Without a successful response, neither the adapter nor the
        // day data is loaded.
        EasyHttp.get(this)
                .api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> result) {
                        // 保存会员分享信息
                        memberShareInfo = result.getData().getMemberShareInforVO();

                        // 使用ViewPager加载3张分享图片
                        shareAdapter = new ShareImagePagerAdapter(ScienceDailyActivity.this, memberShareInfo, shareImageBytes);
                        pager.setAdapter(shareAdapter);
                        // 拼接注册页链接，用来生成二维码
                        MMKV mmkv = MMKV.defaultMMKV();
                        String language = mmkv.decodeString("language", "1");;
                        String responseKey = mmkv.decodeString("key");
                        String responseTime = mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");
                        String version = "1";
                        long nowTimeStamp = System.currentTimeMillis();
                        // Builds the query for the registration page: version fixed at "1",
                        // language from MMKV (default "1"), the stored uid as shareMemberId and
                        // the current millis as timeStamp. For example, uid 42 gives
                        // ?version=1&language=1&shareMemberId=42&timeStamp=<millis>.
                        String jsonStrinng = "?version=" + version + "&language=" + language + "&shareMemberId=" + uid  + "&timeStamp=" + nowTimeStamp;

                        String url =  ApiConfig.getBaseUrl() + "/appother/account/register.html" + jsonStrinng;
                        // QR generation runs off the UI thread, so the bitmap may reach the pages
                        // through refreshShareBitmapViews only after loadSharePage has already
                        // filled the text.
                        generateShareBitmapAsync(url);

                        // 加载科普数据
                        loadSharePage("");
                    }
                });
    }

    /*重新设置分享信息内容后，再次获取分享内容*/
    private void loadMemberShareInfoAndFlip() {
        // Follows the same flow as loadMemberShareInfo, plus a jump to resultPosition. It runs
        // only from onActivityResult with dateChanged already true, so loadSharePage queries the
        // previous date again.
        EasyHttp.get(this)
                .api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> result) {
                        // 保存会员分享信息
                        memberShareInfo = result.getData().getMemberShareInforVO();
                        // 使用ViewPager加载3张分享图片
                        shareAdapter = new ShareImagePagerAdapter(ScienceDailyActivity.this, memberShareInfo, shareImageBytes);
                        pager.setAdapter(shareAdapter);

                        // 拼接注册页链接，用来生成二维码
                        MMKV mmkv = MMKV.defaultMMKV();
                        String language = mmkv.decodeString("language", "1");;
                        String responseKey = mmkv.decodeString("key");
                        String responseTime = mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");
                        String version = "1";
                        long nowTimeStamp = System.currentTimeMillis();
                        String jsonStrinng = "?version=" + version + "&language=" + language + "&shareMemberId=" + uid  + "&timeStamp=" + nowTimeStamp;

                        String url =  ApiConfig.getBaseUrl() + "/appother/account/register.html" + jsonStrinng;
                        generateShareBitmapAsync(url);

                        // 切换到返回的页码
                        pager.setCurrentItem(resultPosition);
                        loadSharePage("");
                    }
                });
    }
    // 按日期加载科普数据，并刷新分享页面
    private void loadSharePage(String content) {
        // When dateChanged is true, the previous date is reused and content is ignored. Otherwise
        // date becomes today, formatted by HistoryQuestionActivity.formatDate with the pattern
        // yyyy-MM-dd, and any non-empty content replaces it.
        if (!Boolean.valueOf(dateChanged)) {
            date = HistoryQuestionActivity.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
            if(!TextUtils.isEmpty(content)){
                date = content;
            }
        }

        EasyHttp.get(this)
                .api(new DayInfoRequest().setPopuDate(date))
                .request(new HttpCallback<ApiResponse<DayPopularizationResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DayPopularizationResponse> result) {
                        // Only a non-null day object updates the web page and the posters.
                        // Otherwise a toast appears and the previous content stays.
                        if(result.getData().getDayPopularizationScienceVO()!= null){
                            // 当天是有数据时才设置到分享页面上
                            String url = ApiConfig.getBaseUrl() + "/page/insuranceEntry/detailShareMrkp.html?popuDate=" + date  + "&timeStamp=" + System.currentTimeMillis();

                            // 打开 HTML分享页面
                            browserView.loadUrl(url);

                            // Every page in the adapter gets the same values, including pages the
                            // pager has not instantiated yet, because the adapter constructor
                            // builds all three.
                            if(shareAdapter != null){
                                List<SdShareView> pages = shareAdapter.getPages();
                                for (SdShareView shareImage : pages) {
                                    // Appending "" turns each value into a String, whatever type
                                    // the getter returns.
                                    shareImage.wdText.setText(result.getData().getDayPopularizationScienceVO().getWd() + "");
                                    shareImage.jdText.setText(result.getData().getDayPopularizationScienceVO().getJd() + "");

                                    shareImage.sk_titleText.setText(result.getData().getDayPopularizationScienceVO().getSkTitle());
                                    shareImage.skText.setText(result.getData().getDayPopularizationScienceVO().getSk() + "");
                                }
                            }
                        }else {
                            toast("当前日期暂无数据");
                        }
                    }
                });
    }
    /*当点击分享时，把分享内容保存到图片，并弹出要分享的弹框*/
    private void shareScrollAsImage(ScrollView scrollView) {
        HttpStatisticsRequestUtils.start(this, "01", "38", "03", "38");
        // 生成scrollView的Bitmap
        Bitmap bitmap = ViewBitmapUtils.captureView(scrollView);;
        // 保存Bitmap到文件
        saveBitmapToFile(this, bitmap, "share_poster.png");
    }
    /*弹框使用，保存图片*/
    private boolean saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        // 获取外部存储的路径
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + System.currentTimeMillis() + File.separator;

        File file = new File(folder);
        // The result of mkdir is not checked. If the folder is missing, FileOutputStream below
        // throws an IOException, which is handled in the catch block.
        if (!file.exists()) {
            file.mkdir();
        }
        // 创建保存的文件
        File outputFile = new File(file, fileName);
        try {
            boolean compress;
            // try-with-resources closes the stream before the media scan broadcast is sent.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                // 将bitmap的位图数据写入到outputStream中
                compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            // 将文件添加到媒体库中
            Uri uri = Uri.fromFile(outputFile);
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // compress is false when the PNG could not be written. In that case no dialog opens,
            // the edit icons come back and false is returned.
            if (compress) {
                // The capture is already taken at this point, so the edit icons can reappear
                // before the dialog shows.
                if(shareAdapter != null){
                    List<SdShareView> pages = shareAdapter.getPages();
                    for (SdShareView shareImage : pages) {
                        if(shareImage.xgImage != null) {
                            shareImage.xgImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                //弹出分享选择框
                ShareDialogs2.ShareDialogBuilder dialogBuilder = new ShareDialogs2.ShareDialogBuilder(context);
                // Each share outcome and the dismissal restore the edit icons again; onError also
                // toasts the throwable's message.
                dialogBuilder.setFile(outputFile).setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSucceed(SharePlatform platform) {
                                if(shareAdapter != null){
                                    List<SdShareView> pages = shareAdapter.getPages();

                                    for (SdShareView shareImage : pages) {
                                        if(shareImage.xgImage != null) {
                                            shareImage.xgImage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onCancel(SharePlatform platform) {
                                if(shareAdapter != null){
                                    List<SdShareView> pages = shareAdapter.getPages();
                                    for (SdShareView shareImage :pages) {
                                        if(shareImage.xgImage != null) {
                                            shareImage.xgImage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onError(SharePlatform platform, Throwable t) {
                                if(shareAdapter != null){
                                    List<SdShareView> pages = shareAdapter.getPages();
                                    for (SdShareView shareImage : pages) {

                                        if(shareImage.xgImage != null) {
                                            shareImage.xgImage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                toast(t.getMessage());
                            }
                }).setOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        if(shareAdapter != null){
                            List<SdShareView> pages = shareAdapter.getPages();
                            for (SdShareView shareImage : pages) {
                                if(shareImage.xgImage != null) {
                                    shareImage.xgImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }).show();
                return true;
            } else {
                if(shareAdapter != null){
                    List<SdShareView> pages = shareAdapter.getPages();
                    for (SdShareView shareImage : pages) {
                        if(shareImage.xgImage != null) {
                            shareImage.xgImage.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        } catch (IOException e) {
            // An IOException from opening or writing the file restores the icons and shows a
            // toast, then the method falls through to return false.
            e.printStackTrace();
            showEditIcons();
            toast("保存图片失败");
        }
        return false;
    }

    private void requestStoragePermissionAndShare() {
        // 先显示分享的图片不带编辑框
        if(shareAdapter != null){
            List<SdShareView> pages = shareAdapter.getPages();
            for (SdShareView shareImage : pages) {
                if(shareImage.xgImage != null) {
                    shareImage.xgImage.setVisibility(View.GONE);
                    shareImage.xgEdit.setGravity(Gravity.CENTER);
                }
            }
        }
        // Requests MANAGE_EXTERNAL_STORAGE by its string name. Any denial brings the icons back,
        // and a permanent denial opens the permission settings page through XXPermissions.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showEditIcons();
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ScienceDailyActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Sharing goes ahead only when every requested permission was granted. The
                        // scroll view of the page at pager.getCurrentItem() is the one captured.
                        if (all && shareAdapter != null) {
                            // pager.getCurrentItem() is 0 to 2, which matches the three pages the
                            // adapter builds.
                            shareScrollAsImage(shareAdapter.getPages().get(pager.getCurrentItem()).scrollView);
                        }
                    }
                });
    }

    // 重新显示各分享页的编辑图标
    private void showEditIcons() {
        if(shareAdapter != null){
            for (SdShareView shareImage : shareAdapter.getPages()) {
                if(shareImage.xgImage != null) {
                    shareImage.xgImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only personal QR images that are currently visible get the bitmap. instantiateItem shows
     * them on pages 0 and 1 and hides them on page 2, and it never sets the bitmap itself.
     */
    private void refreshShareBitmapViews() {
        if(shareAdapter != null){
            List<SdShareView> pages = shareAdapter.getPages();
            for (SdShareView shareImage : pages) {
                if (shareImage.personalQrImage != null && shareImage.personalQrImage.getVisibility() == View.VISIBLE) {
                    shareImage.personalQrImage.setImageBitmap(shareBitmap);
                }
            }
        }

    }

    private void buildShareBitmap( String link) {
        // Renders the link as a 1500-pixel QR code, with the logo_ic resource as its logo.
        shareBitmap = CodeUtils.createQRCode(link, 1500,
                BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));

        // 生成后切换到主线程刷新界面
        runOnUiThread(() -> refreshShareBitmapViews());
    }
    private void generateShareBitmapAsync(String url) {
        // A new plain Thread is started for each call. Two close calls can finish in either order,
        // and whichever finishes last sets shareBitmap.
        new Thread(() -> buildShareBitmap(url)).start();
    }

    // 全屏播放时隐藏系统栏
    private void applyImmersiveUi(View view) {
        // Only API level 19 exactly adds IMMERSIVE_STICKY; every other level gets the same flags
        // without it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public class JsBridge {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goNewImageShare(String info) {
            // JS调用Java中的方法
            runOnUiThread(() -> {
                // js传入base64编码的图片
                JsonObject jsonObject = new JsonParser().parse(info).getAsJsonObject();
                try {
                    String shareImg = jsonObject.get("shareImg").getAsString();
                    // 获取到分享的图片后转成图片用来分享到第三方平台。
                    byte[] decodedString = new String(shareImg).split(",")[1].getBytes();
                    decodedString = Base64.decode(decodedString, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory
                            .decodeByteArray(decodedString, 0, decodedString.length);

                    new BitmapShareBuilder.Builder(getContext())
                            .setImage(decodedByte)
                            .setListener(new ShareCallback(ScienceDailyActivity.this)).show();

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            });
        }


        @JavascriptInterface
        public void askParameters(String info) {
            runOnUiThread(() -> handleAskParameters(info));
        }
        private void handleAskParameters(String info) {
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(info).getAsJsonObject();

            //读取客户端保存的公共参数，拼接成json字符串
            try {
                MMKV mmkv = MMKV.defaultMMKV();
                String language = mmkv.decodeString("language", "1");;
                String responseKey = mmkv.decodeString("key");
                String responseTime = mmkv.decodeString("time");
                String uid = mmkv.decodeString("uid");
                String version = "1";
                String appVersion = "1";
                JsonObject jo = new JsonObject();
                jo.addProperty("version", version);
                jo.addProperty("language", language);
                jo.addProperty("key", responseKey);
                jo.addProperty("time", responseTime);
                jo.addProperty("uid", uid);
                jo.addProperty("appVersion", appVersion);

                Gson gson = new Gson();
                // Gson serializes the already-built JSON text as a string literal, so
                // {"version":"1"} becomes "{\"version\":\"1\"}". getParameters therefore receives
                // a JSON string, not an object.
                String parameters = gson.toJson(jo.toString());
                String type = jsonObject.get("type").getAsString();
                // Only type "common" gets a reply; any other type is ignored.
                if ("common".equals(type)) {
                    //需要公共参数时，把parameters传给网页
                    runOnUiThread(() -> sendParametersToWeb(parameters));
                }
            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }
        }
        // 获取参数再调用getParameters给web
        private void sendParametersToWeb(String parameters) {
            try {
                // Parameters are sent only when the WebView's current page has the same scheme,
                // host and port as ApiConfig.getBaseUrl().
                if (!isAppPage(browserView.getUrl())) {
                    return;
                }
                // Calls the page's global getParameters function with the quoted string as its
                // argument.
                browserView.loadUrl("javascript:getParameters("+parameters+")");
            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }
        }

        // 判断当前网页是否来自应用自己的服务地址
        private boolean isAppPage(String pageUrl) {
            if (pageUrl == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri base = Uri.parse(ApiConfig.getBaseUrl());
            return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                    && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                    && base.getPort() == page.getPort();
        }
    }
    /*从ShareInfoActivity返回后的处理*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Besides refetching, setting dateChanged makes later loadSharePage calls keep the current
        // date until a date is typed in the dialog.
        if(requestCode == 888){
            if (resultCode == 999) {
                if(data != null){
                    // 记录返回的页码，并重新获取分享信息
                    resultPosition = data.getIntExtra("position",0);
                    dateChanged = true;
                    loadMemberShareInfoAndFlip();
                }
            }
        }
    }
    public class BrowserChromeClient extends BrowserView.BrowserChromeClient {
        /**
         * The window manager is taken when the client is constructed in initView.
         */
        private WindowManager mWindowManager = getWindowManager();
        private View mVideoView = null;
        private BrowserChromeClient(BrowserView view) {
            super(view);
        }
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Removes the full-screen view that onShowCustomView added.
            mWindowManager.removeViewImmediate(mVideoView);
            mVideoView = null;
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title containing "https" clears the activity title, other titles are shown as they
            // are, and a null title changes nothing.
            if (title != null) {
                if (title.contains("https")) {
                    setTitle("");
                } else {
                    setTitle(title);
                }
            }
        }
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Adds the custom view as a TYPE_APPLICATION window over the activity, then hides the
            // system bars on it.
            mWindowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
            applyImmersiveUi(view);
            mVideoView = view;
        }
    }

    public static class ShareImagePagerAdapter extends PagerAdapter {

        public Context context;

        private final MemberShareResult.MemberShareInfo memberShareInfo;
        private final byte[] shareImageBytes;
        public List<SdShareView> pages = new ArrayList<>();

        @Override
        public int getCount() {
            // Fixed at three pages; initPages uses this count, and the tab images and modify
            // button handle positions 0 to 2.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page's root view, so the key object is the view itself.
            return view == o;
        }
        /**
         * These are static, so every adapter instance shares them and each instantiateItem
         * overwrites them.
         */
        private static String year;
        private static String month;
        private static String day;
        private static String weekday;
        public String[] weekdayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        /**
         * Captured when the adapter is created, so the posters show that moment rather than the
         * time each page is instantiated.
         */
        public final Calendar calendar = Calendar.getInstance();
        private static MMKV mmkv = MMKV.defaultMMKV();

        public ShareImagePagerAdapter(Context context, MemberShareResult.MemberShareInfo memberShareInfo, byte[] shareImageBytes) {
            this.context = context;
            this.memberShareInfo = memberShareInfo;
            this.shareImageBytes = shareImageBytes;
            initPages();
        }

        /**
         * Builds all three pages up front, so loadSharePage and the sharing code can reach pages
         * the pager has not instantiated yet.
         */
        private void initPages() {
            pages.clear();
            for (int i = 0; i < getCount(); i++) {
                SdShareView scrollView = new SdShareView(context);
                pages.add(scrollView);
            }
        }

        public List<SdShareView> getPages() {
            return pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The SdShareView stays in pages and is attached again on the
            // next instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            SdShareView item= pages.get(position);
            // Hides groupQrImage when getMemberErweima is null or empty; the position branches
            // below set it again for positions 0, 1 and 2.
            if (Boolean.valueOf(memberShareInfo.getMemberErweima() == null || "".equals(memberShareInfo.getMemberErweima()))){
                item.groupQrImage.setVisibility(View.GONE);
            }else {
                item.groupQrImage.setVisibility(View.VISIBLE);
            }
            // 按页码设置各控件的显示
            if(0 == position){
                item.gsLayout.setVisibility(View.VISIBLE);
                item.personalQrImage.setVisibility(View.VISIBLE);
                item.personalTopLayout.setVisibility(View.GONE);
                item.groupQrImage.setVisibility(View.GONE);
            }else if(1 == position){
                item.personalQrImage.setVisibility(View.VISIBLE);
                item.gsLayout.setVisibility(View.GONE);
                item.personalTopLayout.setVisibility(View.VISIBLE);
                item.groupQrImage.setVisibility(TextUtils.isEmpty(memberShareInfo.getMemberErweima()) ? View.GONE : View.VISIBLE);
            }else if(2 == position){
                item.personalQrImage.setVisibility(View.GONE);
                item.gsLayout.setVisibility(View.GONE);
                item.personalTopLayout.setVisibility(View.VISIBLE);
                item.groupQrImage.setVisibility(TextUtils.isEmpty(memberShareInfo.getMemberErweima()) ? View.GONE : View.VISIBLE);
            }

            // Read after the time zone is set to GMT+8, so the weekday name, year, month and day
            // all follow GMT+8.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            year = String.valueOf(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so January (0) is shown as "1".
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekdayNames 0 to 6;
            // MONDAY, value 2, selects index 1.
            item.timeText.setText(year + "年" + month + "月" + day + "日 " + weekdayNames[dayOfWeek - 1]);

            item.nameText.setText(memberShareInfo.getMemberName());

            // A missing key returns the default sentence, and the check below shows the same
            // default when an empty string was stored.
            String defaultText = mmkv.decodeString("kp_info", "星河保险服务，让保险工作更美好");

            if("".equals(defaultText)){
                item.xgEdit.setText("星河保险服务，让保险工作更美好");
            }else {
                item.xgEdit.setText(defaultText);
            }
            // Tapping xgImage clears xgEdit, gives it focus and opens the keyboard. That focus is
            // what the keyboard listener below checks.
            item.xgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.xgEdit.setText("");
                    item.xgEdit.setHint("");
                    item.xgEdit.setFocusable(true);
                    item.xgEdit.setFocusableInTouchMode(true);
                    item.xgEdit.requestFocus();
                    InputMethodManager imm = (InputMethodManager)instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(item.xgEdit, 0);
                    instance.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                }
            });

            // A listener is added each time a page is instantiated, each with its own processing
            // flag. The keyboard opening while this page's xgEdit has the focus sets it; the next
            // toggle, the keyboard closing, saves this page's xgEdit to "kp_info" and drops focus.
            // When the text is empty, the default sentence is saved and shown instead.
            KeyboardHelper.getInstance(instance).addKeyboardListener(new KeyboardHelper.KeyboardListener() {
                private boolean processing = false;

                @Override
                public void onKeyboardToggled() {
                    if(!processing){
                        // A toggle arms the flag only when this page's xgEdit has focus, so
                        // listeners of pages that are not being edited stay idle.
                        processing = item.xgEdit.hasFocus();
                    }else {
                        processing = false;
                        if(TextUtils.isEmpty(item.xgEdit.getText())){
                            item.xgEdit.setText("星河保险服务，让保险工作更美好");
                            String kp =  "星河保险服务，让保险工作更美好";
                            mmkv.encode("kp_info", kp);
                        }else {
                            String text = item.xgEdit.getText().toString();
                            mmkv.encode("kp_info", item.xgEdit.getText().toString());
                        }

                        item.xgEdit.setFocusable(false);//使EditText触发一次失去焦点事件
                        item.xgEdit.setFocusableInTouchMode(true);
                    }

                }

                @Override
                public void onKeyboardHeightChanged(int i) {
                }
            });

            // The phone and WeChat lines appear only when their values are non-empty, each with
            // its label in front.
            if(TextUtils.isEmpty(memberShareInfo.getMemberMobile())){
                item.phoneText.setVisibility(View.GONE);
            }else {
                item.phoneText.setVisibility(View.VISIBLE);
                item.phoneText.setText("手机号："  + memberShareInfo.getMemberMobile());
            }
            if(TextUtils.isEmpty(memberShareInfo.getMemberWenxin())){
                item.wechatText.setVisibility(View.GONE);
            }else {
                item.wechatText.setVisibility(View.VISIBLE);
                item.wechatText.setText("微信号：" + memberShareInfo.getMemberWenxin());
            }
            // The image at getMemberErweima is loaded into groupQrImage even when that view is
            // hidden.
            ImageLoader.with(context)
                    .load(memberShareInfo.getMemberErweima())
                    .into(item.groupQrImage);
            View root =  item.root;
            // The root view, not the SdShareView, is added and returned, and isViewFromObject
            // compares against it.
            parent.addView(root);
            return root;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points to this activity, so destroying an
        // older activity does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRightClick(View view) {
        // A right title-bar click is only recorded through ClickStatistics.
        ClickStatistics.recordClick(this, view);
    }
}
