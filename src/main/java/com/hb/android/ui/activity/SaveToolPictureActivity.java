/*
 * Shows three poster pages that share one background image and the member's contact details, and
 * lets the user save, share or edit them. initData picks the background bytes from one of two
 * static holders and fetches the share info. The response creates a PictureAdapter, then a
 * register.html QR code is built on a worker thread and placed into each page whose personal QR
 * view is visible. Save and share both capture the current page's scroll view. The modify action
 * opens DailyShareInfoActivity with request code 888, and a 999 result refetches the info,
 * rebuilds the adapter and moves to the returned page.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import app.api.request.ShareInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.MemberShareResult;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.BitmapShareBuilder;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ImageShareWithPageBuilder;
import app.util.ToolShareView;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工具分享页面
 */
public final class SaveToolPictureActivity extends BaseActivity {


    private TitleBar titleBar;
    private NestedViewPager viewPager;
    private TextView saveText;
    private TextView modifyText;

    private PictureAdapter pagerAdapter;
    private LinearLayoutCompat viewPagerLayout;
    private LinearLayoutCompat shareLayout;

    // 二维码图片
    private Bitmap codeBitmap;

    /**
     * Starts as an empty object and is replaced by each successful response before a new adapter
     * is built from it.
     */
    private MemberShareResult.MemberShareInfo shareInfo = new MemberShareResult.MemberShareInfo();

    /**
     * Text bytes made of comma-separated parts whose second part is Base64. This one array is
     * passed by reference to every adapter created here.
     */
    private byte[] imageBytes;

    // 当前展示的页面
    private int currentPosition;

    // 修改信息返回后要切换到的页面
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.save_tool_picture_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        viewPager = findViewById(R.id.vp_pager);
        saveText = findViewById(R.id.tv_save);
        modifyText = findViewById(R.id.tv_modify);
        viewPagerLayout = findViewById(R.id.ll_vp);
        shareLayout = findViewById(R.id.ll_share);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The modify action is shown only on pages 1 and 2; page 0 hides it.
                if (position == 0) {
                    modifyText.setVisibility(View.GONE);
                } else {
                    modifyText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存到本地
                requestStoragePermission();
            }
        });

        modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改分享的信息
                Intent intent = new Intent(SaveToolPictureActivity.this, DailyShareInfoActivity.class);
                // onActivityResult reads the same "position" key back, and defaults to page 0 if
                // it is missing.
                intent.putExtra("position", currentPosition);
                // 888 is matched in onActivityResult, together with result code 999.
                startActivityForResult(intent, 888);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 分享当前页面的图片
                if (pagerAdapter == null) {
                    return;
                }
                // The page is taken from getCurrentItem rather than currentPosition. The captured
                // view is the scroll view inside that page's ToolShareView.
                Bitmap bitmap = ViewBitmapUtils.getBitmap(pagerAdapter.getPages().get(viewPager.getCurrentItem()).scrollView);
                new BitmapShareBuilder.Builder(SaveToolPictureActivity.this)
                        .setBitmap(bitmap)
                        .setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSucceed(SharePlatform platform) {
                                toast("分享成功");
                            }

                            @Override
                            public void onCancel(SharePlatform platform) {
                                toast("分享取消");
                            }

                            @Override
                            public void onError(SharePlatform platform, Throwable error) {
                                toast(error.getMessage());
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initData() {
        // The DefaultImages holder takes priority; ImageShareWithPageBuilder's holder is used only
        // when the first is null.
        if (DefaultImages.DefaultImagesHolder.imageBytes != null) {
            imageBytes = DefaultImages.DefaultImagesHolder.imageBytes;
        } else {
            imageBytes = ImageShareWithPageBuilder.Holder.imageBytes;
        }
        loadShareInfo();
    }


    // 加载分享信息
    private void loadShareInfo() {
        EasyHttp.get(this)
                .api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> data) {
                        shareInfo = data.getData().getMemberShareInforVO();
                        // Every response builds a new adapter with new pages, so the QR code has
                        // to be generated again below before the pages show it.
                        pagerAdapter = new PictureAdapter(SaveToolPictureActivity.this, shareInfo, imageBytes);
                        viewPager.setAdapter(pagerAdapter);

                        MMKV mmkv = MMKV.defaultMMKV();
                        String language = mmkv.decodeString("language", "1");
                        mmkv.decodeString("key");
                        mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");

                        // Same query layout as the home poster, but the link points at the
                        // register page.
                        String url = "?version=1" + "&language=" + language + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                        // 加载二维码图片
                        loadCodeAsync(ApiConfig.getHostUrl() + "/appother/account/register.html" + url);
                    }
                });
    }

    // 加载分享信息
    private void loadRegisterPage() {
        // Follows the same flow as loadShareInfo, then moves the pager to selectedPosition, which
        // onActivityResult sets before calling this.
        EasyHttp.get(this)
                .api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> data) {
                        shareInfo = data.getData().getMemberShareInforVO();
                        pagerAdapter = new PictureAdapter(SaveToolPictureActivity.this, shareInfo, imageBytes);
                        viewPager.setAdapter(pagerAdapter);

                        MMKV mmkv = MMKV.defaultMMKV();
                        String language = mmkv.decodeString("language", "1");
                        mmkv.decodeString("key");
                        mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");

                        String url = "?version=1" + "&language=" + language + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                        // 加载二维码图片
                        loadCodeAsync(ApiConfig.getHostUrl() + "/appother/account/register.html" + url);

                        // Runs after setAdapter so that the freshly attached adapter lands on the
                        // page the edit screen returned, rather than its first page.
                        viewPager.setCurrentItem(selectedPosition);
                    }
                });
    }

    /**
     * 获取存储权限
     */
    private void requestStoragePermission() {
        // Uses the same all-files access request as the home poster; the capture only happens in
        // onGranted.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the system stops prompting, so only the settings page
                        // can grant the permission.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SaveToolPictureActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The adapter must also exist, because the page to capture comes from its
                        // list.
                        if (all && pagerAdapter != null) {
                            saveView(pagerAdapter.getPages().get(viewPager.getCurrentItem()).scrollView);
                        }
                    }
                });
    }

    // 展示二维码的方法
    private void refreshPageImages() {
        // Only pages whose personal QR view is visible receive the code. Once instantiateItem has
        // run, that means positions 0 and 1; position 2 hides that view.
        if (pagerAdapter != null) {
            for (ToolShareView pageView : pagerAdapter.getPages()) {

                if (pageView.personalQrImage != null && pageView.personalQrImage.getVisibility() == View.VISIBLE) {
                    pageView.personalQrImage.setImageBitmap(codeBitmap);
                }
            }
        }

    }

    private void generateCode(String url) {
        // Encodes a 1500-pixel QR with the logo on the worker thread and stores it in the field.
        // The pages are then refreshed on the UI thread, because views may only be changed there.
        codeBitmap = CodeUtils.createQRCode(url, 1500, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));
        runOnUiThread(() -> refreshPageImages());
    }

    private void loadCodeAsync(String url) {
        // No handle to the thread is kept; pages see the new code only through the
        // refreshPageImages call in generateCode.
        new Thread(() -> generateCode(url)).start();
    }


    // 适配器
    public static class PictureAdapter extends PagerAdapter {

        /**
         * Holds three ToolShareView pages created once in the constructor. Each one is reused
         * whenever the pager instantiates its position, so a destroyed page is filled in again
         * rather than rebuilt.
         */
        public List<ToolShareView> pageViews = new ArrayList<>();

        public Context context;

        private final MemberShareResult.MemberShareInfo shareInfo;

        private final byte[] imageBytes;

        public PictureAdapter(Context ctx, MemberShareResult.MemberShareInfo info, byte[] imageBytes) {
            this.context = ctx;
            this.shareInfo = info;
            this.imageBytes = imageBytes;
            // The pages exist as soon as the adapter is constructed, so getPages is never empty
            // afterwards.
            populatePages();
        }


        private void populatePages() {
            // Clearing first keeps the list at exactly three pages.
            pageViews.clear();

            for (int i = 0; i < 3; i++) {
                pageViews.add(new ToolShareView(context));
            }
        }

        public List<ToolShareView> getPages() {
            return pageViews;
        }

        @Override
        public int getCount() {
            // This must match the three pages built in populatePages, because instantiateItem and
            // destroyItem index that list by position.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view, so the key object and the view are the
            // same.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ToolShareView currentView = pageViews.get(position);
            // Frees the background bitmap decoded by instantiateItem. A later instantiateItem for
            // this position decodes a new one before the page is shown again.
            currentView.bitmap.recycle();

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ToolShareView currentView = pageViews.get(position);

            // Only the part after the first comma is Base64-decoded into the page's bitmap, while
            // Glide receives the whole string for bgImage. The text needs at least one comma,
            // otherwise indexing [1] throws.
            String base64String = new String(imageBytes);
            byte[] decodedBytes = Base64.decode(base64String.split(",")[1], Base64.DEFAULT);
            currentView.bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            ImageLoader.with(context)
                    .load(base64String)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(currentView.bgImage);

            if (TextUtils.isEmpty(shareInfo.getMemberErweima())) {
                currentView.groupQrImage.setVisibility(View.GONE);
            } else {
                currentView.groupQrImage.setVisibility(View.VISIBLE);
            }

            // Page 0 shows gsLayout with the personal QR. Page 1 shows the personal top area with
            // both QR views. Page 2 has no personal QR, so refreshPageImages skips it. These
            // branches override the group QR visibility set just above.
            if (position == 0) {
                currentView.gsLayout.setVisibility(View.VISIBLE);
                currentView.personalQrImage.setVisibility(View.VISIBLE);
                currentView.personalTopLayout.setVisibility(View.GONE);
                currentView.groupQrImage.setVisibility(View.GONE);
            } else if (position == 1) {
                currentView.personalQrImage.setVisibility(View.VISIBLE);
                currentView.gsLayout.setVisibility(View.GONE);
                currentView.personalTopLayout.setVisibility(View.VISIBLE);
                currentView.groupQrImage.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                currentView.personalQrImage.setVisibility(View.GONE);
                currentView.gsLayout.setVisibility(View.GONE);
                currentView.personalTopLayout.setVisibility(View.VISIBLE);
                currentView.groupQrImage.setVisibility(View.VISIBLE);
            }

            // 基础信息
            currentView.nameText.setText(shareInfo.getMemberName());
            // An empty mobile value hides its line rather than showing the label alone; the
            // wechatText line below follows the same rule.
            if (TextUtils.isEmpty(shareInfo.getMemberMobile())) {
                currentView.phoneText.setVisibility(View.GONE);
            } else {
                currentView.phoneText.setVisibility(View.VISIBLE);
                currentView.phoneText.setText("手机号：" + shareInfo.getMemberMobile());
            }
            if (TextUtils.isEmpty(shareInfo.getMemberWenxin())) {
                currentView.wechatText.setVisibility(View.GONE);
            } else {
                currentView.wechatText.setVisibility(View.VISIBLE);
                currentView.wechatText.setText("微信号：" + shareInfo.getMemberWenxin());
            }

            // The image is loaded even when the address is empty; on page 0 the view is hidden
            // either way.
            ImageLoader.with(context).load(shareInfo.getMemberErweima()).into(currentView.groupQrImage);

            // The same root view is added each time this position is instantiated. destroyItem
            // removes it first, since a view can have only one parent.
            container.addView(currentView.root);

            return currentView.root;
        }

    }


    private void saveView(ScrollView copyView) {
        boolean saved = saveBitmap(this, ViewBitmapUtils.getBitmap(copyView), "share_hb.png");

        if (saved) {
            Toast.makeText(this, "保存图片成功", Toast.LENGTH_LONG).show();
        } else {
            toast("保存失败");
        }
    }

    /**
     * Works the same way as the home poster's saveBitmap: it writes a full-quality PNG into a new
     * directory named by the current milliseconds, returns the compress result, and returns false
     * on IOException.
     */
    public static boolean saveBitmap(Context ctx, Bitmap bitmap, String bitName) {
        File file;
        boolean ret;

        // Each save gets its own directory, so the fixed name share_hb.png never collides with an
        // earlier file.
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + File.separator;

        // 检测目录是否存在，不存在则创建
        file = new File(saveDir);
        if (!file.exists()) {
            // If mkdir fails, the FileOutputStream below throws an IOException and the method
            // returns false.
            file.mkdir();
        }

        file = new File(saveDir, bitName);

        try {
            boolean r;
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A false result from compress is returned as is.
                r = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            ret = r;
            Uri uri = Uri.fromFile(file);
            // The broadcast is sent only after the stream has been closed by the inner try.
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 二级页面修改完成之后回调的
        if (requestCode == 888 && resultCode == 999) {
            if (data != null) {
                // Defaults to page 0 if the edit screen sends no position.
                int position = data.getIntExtra("position", 0);
                selectedPosition = position;
                loadRegisterPage();
            }
        }
    }
}
