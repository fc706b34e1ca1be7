/*
 * Builds a three-page share poster screen. On start it fetches the member's share info, builds a
 * fresh pager adapter and draws a registration QR code on a background thread. It then fills every
 * poster page with the day's greeting content, the date text and the template and font stored in
 * MMKV. The bottom buttons open pickers for the background image, the template (stored under
 * "flag") and the font (stored under "pos" and "fontFace"), plus a share-options menu. The title
 * bar's right button asks for storage permission, then saves the current page as a PNG and opens a
 * share dialog. The date strings, flag, member fields and adapter are shared between the network
 * callbacks, the page listener and the result handler, and each page update is skipped while
 * pagerAdapter is null.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import base.BaseDialog2;
import base.util.ClickGuard;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import app.model.DayGreetResult;
import app.model.MemberShareResult;
import app.model.TypefaceListBean;
import app.api.request.ComTypefaceRequest;
import app.api.request.DayGreetRequest;
import app.api.request.MoreImgRequest;
import app.api.request.ReplaceSayingRequest;
import app.api.request.ShareInfoRequest;
import com.hb.android.http.model.ApiResponse;
import app.aop.ClickStatistics;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ShareDialogs2;
import app.home.popup.ImageListPopups;
import app.home.popup.OptionPopups;
import app.home.popup.ThemePopups;
import app.home.popup.TpListPopups;
import app.util.HttpStatisticsRequestUtils;
import app.util.SharePageHolder;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class NewDailyCheckActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    /**
     * Starts as an empty object so it is never null. Each share-info callback replaces it before
     * building a new adapter.
     */
    private MemberShareResult.MemberShareInfo shareInfo = new MemberShareResult.MemberShareInfo();
    private ShareImagePagerAdapter pagerAdapter;
    private LinearLayoutCompat viewPagerLayout;
    private LinearLayoutCompat bottomLayout;
    private NestedViewPager viewPager;
    private ImageView tabImage;
    private ImageView pictureButton, templateButton, fontButton, shareButton;
    /**
     * Source list for the background-image picker. fetchMemberList and bindMemberPages each
     * replace it, and it stays null until one of their requests succeeds. bindPickerItem indexes
     * it with the picker position.
     */
    private List<DayGreetResult.DayGreet.DayGreetImage> memberItems;
    private String dayText;
    private String monthText;
    private String yearText;
    private int weekday;
    /**
     * Indexed with weekday - 1. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
     * Wednesday (4) maps to index 3.
     */
    public String[] weekNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private MMKV kv;
    /**
     * Template letter "a" to "d", read once from MMKV in initData and used by bindMemberPages to
     * choose which template view to show.
     */
    private String selectedFlag;
    /**
     * Page index returned by the share-info editor. loadShareInfo uses it to move the pager to
     * that page.
     */
    private int memberPosition;
    /**
     * Taken from DefaultImages in initData and passed to each new adapter.
     */
    private byte[] qrImageBytes;
    /**
     * Member details returned by the share-info editor. They are applied right away in
     * onActivityResult and again whenever the pager scrolls onto page 2.
     */
    private String memberName, memberMobile, memberWeChat, memberQrCode;
    /**
     * Updated by both page-listener callbacks and sent to the share-info editor as the "position"
     * extra.
     */
    private int currentPosition;
    /**
     * Written by createShareBitmap on a worker thread and read on the UI thread by
     * applyBitmapToPages, which runs only after the write through runOnUiThread.
     */
    private Bitmap shareBitmap;
    private int pendingPosition;
    private String pendingPath;

    /**
     * Renders the given view into a bitmap and hands it to saveAndShareBitmap under a fixed file
     * name. If saving fails, or the PNG cannot be written, the user sees a failure toast.
     */
    private void shareView(View view) {
        Bitmap bitmap = ViewBitmapUtils.createBitmap(view);
        String fileName = "share_hb.png";
        if (!NewDailyCheckActivity.saveAndShareBitmap(this, bitmap, fileName)) {
            toast("分享失败");
        }
    }

    /**
     * Looks for filePath among the ".zip" names listed by listFilesWithSuffix. Those are bare file
     * names, so only a bare name can match. On no match it tells the theme picker to select the
     * given position. An empty path returns before any disk access.
     */
    private void verifyDownloadedFile(String filePath, int position) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        String targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + ".zip";
        boolean found = false;
        // When targetDir does not exist or is not a directory, the list comes back empty, so found
        // stays false and the picker selection is made.
        ArrayList<String> fileNames = listFilesWithSuffix(targetDir, ".zip");
        for (String name : fileNames) {
            Timber.tag("TAG").d("result:" + name);
            // The loop keeps going after a match. It only logs the other names and cannot change
            // the result.
            if (name.equals(filePath)) {
                found = true;
            }
        }
        new File(filePath);
        if (!found) {
            Timber.d("文件不存在" + position);
            ThemePopups.ThemePickerPopup.selectPosition(position);
        } else {
            Timber.tag("TAG").d("文件存在");
        }
    }

    /**
     * True only if the public Downloads folder holds a file named exactly targetName plus ".ttf".
     * For example, "Kai" matches "Kai.ttf", but "Kai.TTF" does not. That file passes the lowercase
     * suffix filter yet fails this case-sensitive equality.
     */
    private boolean isFontInDownloads(String targetName) {
        if (TextUtils.isEmpty(targetName)) {
            return false;
        }
        String targetDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        ArrayList<String> fileNames = listFilesWithSuffix(targetDir, ".ttf");
        for (String name : fileNames) {
            Timber.tag("TAG").d("result:" + name);
            if (name.equals(targetName + ".ttf")) {
                return true;
            }
        }
        return false;
    }

    /**
     * QR generation runs off the UI thread on a plain new thread each call. Two calls in quick
     * succession race to write shareBitmap, and the last one to finish wins.
     */
    private void generateBitmapAsync(String url) {
        new Thread(() -> createShareBitmap(url)).start();
    }

    /**
     * Chooses one of three two-line greetings from the current hour. Hours 0 to 10 get the first,
     * 11 to 19 the second, and 20 to 23 the third. For example, 10:59 falls in the first range and
     * 11:00 in the second.
     */
    private void setGreetingText(TextView textView) {
        Date date = new Date();
        if (date.getHours() < 11) {
            textView.setText("早\n安");
        } else if (date.getHours() < 20) {
            textView.setText("午\n安");
        } else {
            textView.setText("晚\n安");
        }
    }

    /**
     * Resolves Downloads/<fontName>.ttf and returns the File only if it exists, otherwise null.
     * Callers treat null as "use the default serif face".
     */
    private File findFontFile(String fontName) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fontName + ".ttf";
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Pager adapter with exactly three pages. All three SharePageHolder views are created up front
     * in the constructor, so the activity can update every holder's views even before the
     * ViewPager has instantiated a page.
     */
    public static class ShareImagePagerAdapter extends PagerAdapter {
        public List<SharePageHolder> items = new ArrayList<>();
        public Context context;
        private final MemberShareResult.MemberShareInfo shareInfo;
        private final byte[] qrImageBytes;
        /**
         * One flag per page, set the first time that page is instantiated, so member text and the
         * QR image load are bound from shareInfo once per adapter. Later member edits reach the
         * views through onActivityResult and the page listener instead.
         */
        private final boolean[] boundPages = new boolean[3];

        /**
         * The share info must be non-null: instantiateItem reads its getters without a null check.
         */
        public ShareImagePagerAdapter(Context context, MemberShareResult.MemberShareInfo memberShareInforVO, byte[] imageBytes) {
            this.context = context;
            this.shareInfo = memberShareInforVO;
            this.qrImageBytes = imageBytes;
            fillPages();
        }

        /**
         * Clears first, so calling it again still leaves exactly three holders, with the same
         * index-to-page mapping as getCount.
         */
        private void fillPages() {
            items.clear();
            for (int i = 0; i < 3; i++) {
                SharePageHolder page = new SharePageHolder(context);
                items.add(page);
            }
        }

        public List<SharePageHolder> getItems() {
            return items;
        }

        /**
         * Detaches the holder's root view only. The holder stays in items and its root is re-added
         * when the page is instantiated again.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            container.removeView((View) view);
        }

        /**
         * Reuses the prebuilt holder for the position. Visibility is recomputed on every call, so
         * the page-specific layout holds even after a destroy and re-instantiate. Position must be
         * 0 to 2, since both items and boundPages have three entries.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SharePageHolder myView = items.get(position);
            // This generic toggle is overwritten by the position branches below, which set the QR
            // visibility again for each of the three positions.
            if (TextUtils.isEmpty(shareInfo.getQrCodeUrl())) {
                myView.memberQrImage.setVisibility(View.GONE);
            } else {
                myView.memberQrImage.setVisibility(View.VISIBLE);
            }
            // Page 0 shows the first-page layout and the share image without member info. Page 1
            // shows both the share image and the member info with its QR image. Page 2 shows the
            // member info and its QR image only. The QR image stays hidden while no QR URL is set.
            if (position == 0) {
                myView.firstPageLayout.setVisibility(View.VISIBLE);
                myView.shareQrImage.setVisibility(View.VISIBLE);
                myView.memberInfoLayout.setVisibility(View.GONE);
                myView.memberQrImage.setVisibility(View.GONE);
            } else if (position == 1) {
                myView.shareQrImage.setVisibility(View.VISIBLE);
                myView.firstPageLayout.setVisibility(View.GONE);
                myView.memberInfoLayout.setVisibility(View.VISIBLE);
                myView.memberQrImage.setVisibility(TextUtils.isEmpty(shareInfo.getQrCodeUrl()) ? View.GONE : View.VISIBLE);
            } else if (position == 2) {
                myView.shareQrImage.setVisibility(View.GONE);
                myView.firstPageLayout.setVisibility(View.GONE);
                myView.memberInfoLayout.setVisibility(View.VISIBLE);
                myView.memberQrImage.setVisibility(TextUtils.isEmpty(shareInfo.getQrCodeUrl()) ? View.GONE : View.VISIBLE);
            }
            // Already bound: only the root is attached again, so text set later by
            // onActivityResult is not overwritten with the original shareInfo values.
            if (boundPages[position]) {
                container.addView(myView.root);
                return myView.root;
            }
            // Marked before binding, so a holder is bound from shareInfo at most once per adapter
            // instance. A new adapter from a share-info callback starts with all flags false.
            boundPages[position] = true;
            myView.memberNameText.setText(shareInfo.getMemberName());
            if (TextUtils.isEmpty(shareInfo.getMemberMobile())) {
                myView.memberMobileText.setVisibility(View.GONE);
            } else {
                myView.memberMobileText.setVisibility(View.VISIBLE);
                myView.memberMobileText.setText("手机号：" + shareInfo.getMemberMobile());
            }
            if (TextUtils.isEmpty(shareInfo.getMemberWeChat())) {
                myView.memberWeChatText.setVisibility(View.GONE);
            } else {
                myView.memberWeChatText.setVisibility(View.VISIBLE);
                myView.memberWeChatText.setText("微信号：" + shareInfo.getMemberWeChat());
            }
            // The QR image is loaded from the URL for every page, including page 0, where it stays
            // hidden. An empty URL still reaches the loader.
            ImageLoader.with(context).load(shareInfo.getQrCodeUrl()).into(myView.memberQrImage);
            container.addView(myView.root);
            return myView.root;
        }

        /**
         * Fixed at three to match the three holders from fillPages and the three slots in
         * boundPages.
         */
        @Override
        public int getCount() {
            return 3;
        }

        /**
         * instantiateItem returns the holder's root view itself as the page key, so identity
         * comparison is enough.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }
    }

    /**
     * Reached from the picker's "hyp" label. It replaces memberItems with the list from
     * MoreImgRequest and pushes the same list into the picker popup's static data.
     */
    private void fetchMemberList() {
        EasyHttp.get(this).api(new MoreImgRequest())
                .request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DayGreetResult> result) {
                        memberItems = result.getData().getList();
                        // An already open picker was built with the previous list passed to
                        // setData, so this assignment does not change the list that popup
                        // received.
                        TpListPopups.TpListPopup.setStaticData(memberItems);
                    }
                });
    }

    /**
     * Reached from the share dialog's button. It fetches replacement greeting content and writes
     * it into all four template content views of every page that has a poster view.
     */
    private void applyMemberNames() {
        EasyHttp.get(this).api(new ReplaceSayingRequest())
                .request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DayGreetResult> result) {
                        // The adapter can be replaced between the request and the reply. The loop
                        // uses whichever adapter is current when the reply arrives.
                        if (pagerAdapter != null) {
                            for (SharePageHolder myView : pagerAdapter.getItems()) {
                                if (myView.posterView != null) {
                                    myView.contentA.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentB.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentC.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentD.setText(result.getData().getDayGreetVO().getContent());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as loadShareInfoAndReload, except it moves the pager to memberPosition instead of
     * re-fetching the day's greeting.
     */
    private void loadShareInfo() {
        EasyHttp.get(this).api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> result) {
                        shareInfo = result.getData().getMemberShareInforVO();
                        // A new adapter means new holders with fresh bound flags, so any fonts,
                        // templates or text set on the old holders are gone until bound again.
                        pagerAdapter = new ShareImagePagerAdapter(NewDailyCheckActivity.this, shareInfo, qrImageBytes);
                        viewPager.setAdapter(pagerAdapter);
                        MMKV mmkv = MMKV.defaultMMKV();
                        // The language falls back to "1" when unset. The "key" and "time" reads
                        // leave no value behind, and a missing uid is concatenated as the text
                        // "null".
                        String lang = mmkv.decodeString("language", "1");
                        mmkv.decodeString("key");
                        mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");
                        // Registration link encoded into the QR code on the share pages
                        String shareUrl = ApiConfig.getHostUrl() + "/appother/account/register.html" + "?version=1" + "&language=" + lang + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                        // The QR code encodes this URL. The millisecond timestamp makes each
                        // generated URL different.
                        generateBitmapAsync(shareUrl);
                        // Takes effect right after setAdapter, so the pager opens on the page
                        // chosen in the share-info editor.
                        viewPager.setCurrentItem(memberPosition);
                    }
                });
    }

    /**
     * Fetches the day's greeting and binds it into every holder: template visibility, font,
     * content text, date, weekday, greeting and background image. It reads dayText, monthText,
     * yearText, weekday and selectedFlag, so initData must set those before this runs.
     */
    private void bindMemberPages() {
        EasyHttp.get(this).api(new DayGreetRequest())
                .request(new HttpCallback<ApiResponse<DayGreetResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DayGreetResult> result) {
                        // Replaces memberItems with the greeting's image list, the same list the
                        // background picker then shows.
                        memberItems = result.getData().getDayGreetVO().getImgList();
                        if (pagerAdapter != null) {
                            for (SharePageHolder myView : pagerAdapter.getItems()) {
                                // Holders with neither a poster view nor a background image are
                                // skipped.
                                if (myView.posterView != null || myView.backgroundImage != null) {
                                    // Show only the template stored under "flag"
                                    if ("a".equals(selectedFlag)) {
                                        myView.templateA.setVisibility(View.VISIBLE);
                                        myView.templateB.setVisibility(View.GONE);
                                        myView.templateC.setVisibility(View.GONE);
                                        myView.templateD.setVisibility(View.GONE);
                                    } else if ("b".equals(selectedFlag)) {
                                        myView.templateA.setVisibility(View.GONE);
                                        myView.templateB.setVisibility(View.VISIBLE);
                                        myView.templateC.setVisibility(View.GONE);
                                        myView.templateD.setVisibility(View.GONE);
                                    } else if ("c".equals(selectedFlag)) {
                                        myView.templateA.setVisibility(View.GONE);
                                        myView.templateB.setVisibility(View.GONE);
                                        myView.templateC.setVisibility(View.VISIBLE);
                                        myView.templateD.setVisibility(View.GONE);
                                    } else if ("d".equals(selectedFlag)) {
                                        myView.templateA.setVisibility(View.GONE);
                                        myView.templateB.setVisibility(View.GONE);
                                        myView.templateC.setVisibility(View.GONE);
                                        myView.templateD.setVisibility(View.VISIBLE);
                                    }
                                    // "pos" is the font picker index and "fontFace" the last font
                                    // path found by onFontSelected. fontFace is written only when
                                    // a font file exists, so a nonzero pos reuses the last stored
                                    // path.
                                    String fontPath = kv.decodeString("fontFace", "");
                                    int pos = kv.decodeInt("pos", 0);
                                    // Index 0 is the picker's default-font entry, so it means
                                    // serif. This branch applies serif to every page, not only the
                                    // holder in the outer loop.
                                    if (pos == 0) {
                                        if (pagerAdapter != null) {
                                            for (SharePageHolder myView1 : pagerAdapter.getItems()) {
                                                if (myView1.posterView != null) {
                                                    myView1.contentA.setTypeface(Typeface.SERIF);
                                                    myView1.contentB.setTypeface(Typeface.SERIF);
                                                    myView1.contentC.setTypeface(Typeface.SERIF);
                                                    myView1.contentD.setTypeface(Typeface.SERIF);
                                                    myView1.dayA.setTypeface(Typeface.SERIF);
                                                    myView1.dayB.setTypeface(Typeface.SERIF);
                                                    myView1.dayC.setTypeface(Typeface.SERIF);
                                                    myView1.dayD.setTypeface(Typeface.SERIF);
                                                    myView1.yearMonthA.setTypeface(Typeface.SERIF);
                                                    myView1.yearMonthB.setTypeface(Typeface.SERIF);
                                                    myView1.yearMonthC.setTypeface(Typeface.SERIF);
                                                    myView1.yearMonthD.setTypeface(Typeface.SERIF);
                                                    myView1.weekA.setTypeface(Typeface.SERIF);
                                                    myView1.weekB.setTypeface(Typeface.SERIF);
                                                    myView1.weekD.setTypeface(Typeface.SERIF);
                                                    myView1.greetingC.setTypeface(Typeface.SERIF);
                                                    myView1.greetingD.setTypeface(Typeface.SERIF);
                                                }
                                            }
                                        }
                                    } else {
                                        // The empty-string default means no custom font was ever
                                        // stored, so the holder keeps its current faces.
                                        if (!"".equals(fontPath)) {
                                            // Typeface.createFromFile throws if the stored file
                                            // has been deleted or is not a valid font. The catch
                                            // keeps the rest of the binding below running.
                                            try {
                                                Typeface typeface = Typeface.createFromFile(fontPath);
                                                myView.contentA.setTypeface(typeface);
                                                myView.contentB.setTypeface(typeface);
                                                myView.contentC.setTypeface(typeface);
                                                myView.contentD.setTypeface(typeface);
                                                myView.dayA.setTypeface(typeface);
                                                myView.dayB.setTypeface(typeface);
                                                myView.dayC.setTypeface(typeface);
                                                myView.dayD.setTypeface(typeface);
                                                myView.yearMonthA.setTypeface(typeface);
                                                myView.yearMonthB.setTypeface(typeface);
                                                myView.yearMonthC.setTypeface(typeface);
                                                myView.yearMonthD.setTypeface(typeface);
                                                myView.weekA.setTypeface(typeface);
                                                myView.weekB.setTypeface(typeface);
                                                myView.weekD.setTypeface(typeface);
                                                myView.greetingC.setTypeface(typeface);
                                                myView.greetingD.setTypeface(typeface);
                                            } catch (Throwable throwable) {
                                                throwable.printStackTrace();
                                            }
                                        }
                                    }
                                    // Content goes into all four templates, so switching templates
                                    // later in onFlagSelected needs no new request.
                                    myView.contentA.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentB.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentC.setText(result.getData().getDayGreetVO().getContent());
                                    myView.contentD.setText(result.getData().getDayGreetVO().getContent());
                                    myView.dayA.setText(dayText);
                                    myView.dayB.setText(dayText);
                                    myView.dayC.setText(dayText);
                                    myView.dayD.setText(dayText);
                                    // The month is not zero-padded, while dayText is padded in
                                    // initData. For example, month index 2 plus 1 prints as "3".
                                    myView.yearMonthA.setText(yearText + "/" + monthText);
                                    myView.yearMonthB.setText(yearText + "/" + monthText);
                                    myView.yearMonthC.setText(yearText + "/" + monthText);
                                    myView.yearMonthD.setText(yearText + "/" + monthText);
                                    // Only templates A, B and D have a weekday view. Templates C
                                    // and D get the hour-based greeting instead.
                                    myView.weekA.setText(weekNames[weekday - 1] + "");
                                    myView.weekB.setText(weekNames[weekday - 1] + "");
                                    myView.weekD.setText(weekNames[weekday - 1] + "");
                                    setGreetingText(myView.greetingC);
                                    setGreetingText(myView.greetingD);
                                    // The background image comes from the greeting response and
                                    // replaces any image chosen earlier in the picker.
                                    ImageLoader.with(NewDailyCheckActivity.this.getContext()).load(result.getData().getDayGreetVO().getImg()).into(myView.backgroundImage);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Startup path from initData: fetch share info, build the adapter, start QR generation, then
     * bind the day's greeting. Running bindMemberPages only after the adapter exists is what makes
     * its pagerAdapter check pass.
     */
    private void loadShareInfoAndReload() {
        EasyHttp.get(this).api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> result) {
                        shareInfo = result.getData().getMemberShareInforVO();
                        pagerAdapter = new ShareImagePagerAdapter(NewDailyCheckActivity.this, shareInfo, qrImageBytes);
                        viewPager.setAdapter(pagerAdapter);
                        MMKV mmkv = MMKV.defaultMMKV();
                        String lang = mmkv.decodeString("language", "1");
                        mmkv.decodeString("key");
                        mmkv.decodeString("time");
                        String uid = mmkv.decodeString("uid");
                        String shareUrl = ApiConfig.getHostUrl() + "/appother/account/register.html" + "?version=1" + "&language=" + lang + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                        generateBitmapAsync(shareUrl);
                        // The QR thread started just above may finish before or after this
                        // binding. applyBitmapToPages is independent of the greeting binding, so
                        // either order works.
                        bindMemberPages();
                    }
                });
    }

    /**
     * Asks for all-files storage access. Only when every requested permission is granted does it
     * capture the poster view of the page currently shown and share it.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A permanent denial sends the user to the system permission screen. Otherwise
                // only a toast is shown and no share happens.
                if (never) {
                    NewDailyCheckActivity.this.toast("被永久拒绝授权，请手动授予存储权限");
                    XXPermissions.startPermissionActivity(NewDailyCheckActivity.this, permissions);
                    return;
                }
                NewDailyCheckActivity.this.toast("获取存储权限失败");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant (all false) does nothing, so no file is written without full
                // access.
                if (all) {
                    int currentIndex = viewPager.getCurrentItem();
                    // Uses the pager's current item rather than currentPosition, so the page
                    // actually displayed is captured.
                    View targetView = pagerAdapter.getItems().get(currentIndex).posterView;
                    shareView(targetView);
                }
            }
        });
    }

    /**
     * Fetches the font list, keeps only fonts whose .ttf is already in Downloads, puts a default
     * entry first, and shows the picker. The picker index is stored as "pos", which
     * bindMemberPages reads on the next load.
     */
    private void showFontPicker() {
        EasyHttp.get(this).api(new ComTypefaceRequest())
                .request(new HttpCallback<ApiResponse<TypefaceListBean>>(this) {

                    // Opens the font download screen and closes the picker. Fonts downloaded there
                    // appear only the next time this picker is built.
                    private void openFontPage(BaseDialog2 popup, View view) {
                        NewDailyCheckActivity.this.startActivity(MoreFontActivity.class);
                        popup.dismiss();
                    }

                    private void bindFontDialog(BaseDialog2 popup) {
                        TextView moreFontTab = popup.findViewById(R.id.tv_zt);
                        ImageView closeButton = popup.findViewById(R.id.iv_close);
                        moreFontTab.setOnClickListener(view -> openFontPage(popup, view));
                        closeButton.setOnClickListener(view -> popup.dismiss());
                    }

                    // Saves the picker index first, then applies the chosen font file to every
                    // page with a poster view. When no file exists, including for the default
                    // entry, every page falls back to serif.
                    private void onFontSelected(BaseDialog2 popup, int position, Object item) {
                        TypefaceListBean.Typeface2 selected = (TypefaceListBean.Typeface2) item;
                        File fontFile = findFontFile(selected.getFontName());
                        // Saved before the file check, so choosing a font whose file is missing
                        // still records its index.
                        kv.encode("pos", position);
                        if (fontFile != null && fontFile.exists()) {
                            Timber.d(fontFile.getPath());
                            Typeface customTypeface = Typeface.createFromFile(fontFile.getPath());
                            // Only the path is stored, not the Typeface. bindMemberPages recreates
                            // the face from this path on a later load.
                            kv.encode("fontFace", fontFile.getPath());
                            if (pagerAdapter != null) {
                                for (SharePageHolder myView : pagerAdapter.getItems()) {
                                    if (myView.posterView != null) {
                                        myView.contentA.setTypeface(customTypeface);
                                        myView.contentB.setTypeface(customTypeface);
                                        myView.contentC.setTypeface(customTypeface);
                                        myView.contentD.setTypeface(customTypeface);
                                        myView.dayA.setTypeface(customTypeface);
                                        myView.dayB.setTypeface(customTypeface);
                                        myView.dayC.setTypeface(customTypeface);
                                        myView.dayD.setTypeface(customTypeface);
                                        myView.yearMonthA.setTypeface(customTypeface);
                                        myView.yearMonthB.setTypeface(customTypeface);
                                        myView.yearMonthC.setTypeface(customTypeface);
                                        myView.yearMonthD.setTypeface(customTypeface);
                                        myView.weekA.setTypeface(customTypeface);
                                        myView.weekB.setTypeface(customTypeface);
                                        myView.weekD.setTypeface(customTypeface);
                                        myView.greetingC.setTypeface(customTypeface);
                                        myView.greetingD.setTypeface(customTypeface);
                                    }
                                }
                            }
                            Log.e("TAG", "onSucceed: p:" + fontFile.getName());
                        } else {
                            // The serif fallback leaves "fontFace" unchanged in MMKV.
                            if (pagerAdapter != null) {
                                for (SharePageHolder myView1 : pagerAdapter.getItems()) {
                                    if (myView1.posterView != null) {
                                        myView1.contentA.setTypeface(Typeface.SERIF);
                                        myView1.contentB.setTypeface(Typeface.SERIF);
                                        myView1.contentC.setTypeface(Typeface.SERIF);
                                        myView1.contentD.setTypeface(Typeface.SERIF);
                                        myView1.dayA.setTypeface(Typeface.SERIF);
                                        myView1.dayB.setTypeface(Typeface.SERIF);
                                        myView1.dayC.setTypeface(Typeface.SERIF);
                                        myView1.dayD.setTypeface(Typeface.SERIF);
                                        myView1.yearMonthA.setTypeface(Typeface.SERIF);
                                        myView1.yearMonthB.setTypeface(Typeface.SERIF);
                                        myView1.yearMonthC.setTypeface(Typeface.SERIF);
                                        myView1.yearMonthD.setTypeface(Typeface.SERIF);
                                        myView1.weekA.setTypeface(Typeface.SERIF);
                                        myView1.weekB.setTypeface(Typeface.SERIF);
                                        myView1.weekD.setTypeface(Typeface.SERIF);
                                        myView1.greetingC.setTypeface(Typeface.SERIF);
                                        myView1.greetingD.setTypeface(Typeface.SERIF);
                                    }
                                }
                            }
                        }
                    }

                    // Builds the list shown in the picker. Index 0 is always the default entry,
                    // and the downloaded remote fonts follow in server order.
                    @Override
                    public void onSucceed(ApiResponse<TypefaceListBean> result) {
                        List<TypefaceListBean.Typeface2> displayList = new ArrayList<>();
                        // First entry stands for the default font
                        TypefaceListBean.Typeface2 defaultFont = new TypefaceListBean.Typeface2();
                        defaultFont.setId("0");
                        defaultFont.setType("0");
                        displayList.add(defaultFont);
                        List<TypefaceListBean.Typeface2> remoteList = result.getData().getList();
                        // Filtering goes through the iterator's remove, so the list is changed in
                        // place without skipping elements. Fonts not yet downloaded never reach
                        // the picker.
                        Iterator<TypefaceListBean.Typeface2> iterator = remoteList.listIterator();
                        while (iterator.hasNext()) {
                            TypefaceListBean.Typeface2 font = iterator.next();
                            if (!isFontInDownloads(font.getFontName())) {
                                iterator.remove();
                            }
                        }
                        displayList.addAll(remoteList);
                        // bindFontDialog wires the dialog's buttons when it shows, and
                        // onFontSelected handles taps. Both take the popup so they can dismiss it.
                        new ThemePopups.ThemePickerPopup(NewDailyCheckActivity.this)
                                .setData(displayList)
                                .addOnShowListener(this::bindFontDialog)
                                .setOnItemSelectListener(this::onFontSelected)
                                .showAsDropDown(viewPagerLayout);
                    }
                });
    }

    /**
     * Puts the latest QR bitmap into each holder whose share QR view is visible at this moment. A
     * page made visible later does not get the bitmap from here.
     */
    private void applyBitmapToPages() {
        if (pagerAdapter != null) {
            for (SharePageHolder myView : pagerAdapter.getItems()) {
                if (myView.shareQrImage != null && myView.shareQrImage.getVisibility() == View.VISIBLE) {
                    myView.shareQrImage.setImageBitmap(shareBitmap);
                }
            }
        }
    }

    private void createShareBitmap(String url) {
        // 1500 is the QR code's pixel size, with the app logo drawn in its center. This runs on
        // the worker thread from generateBitmapAsync.
        shareBitmap = CodeUtils.createQRCode(url, 1500, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));
        // View updates must happen on the main thread, so applying the bitmap is posted there
        // after the field is written.
        runOnUiThread(this::applyBitmapToPages);
    }

    private void onHypClick(View view) {
        fetchMemberList();
    }

    /**
     * Wires the share-options dialog. The close icon dismisses it, one row fetches replacement
     * content, and the other opens the member-info editor. Neither row dismisses the dialog.
     */
    private void bindShareDialog(BaseDialog2 popup) {
        ImageView closeIcon = popup.findViewById(R.id.iv_close);
        LinearLayoutCompat whatsappShare = popup.findViewById(R.id.ll_wa);
        LinearLayoutCompat editInfo = popup.findViewById(R.id.ll_xg);
        closeIcon.setOnClickListener(view -> popup.dismiss());
        whatsappShare.setOnClickListener(this::onWaClick);
        editInfo.setOnClickListener(this::openShareInfoActivity);
    }

    /**
     * Wires the background-image picker's "hyp" label to refresh the list and the close icon to
     * dismiss.
     */
    private void bindMemberPickerDialog(BaseDialog2 popup) {
        TextView hyp = popup.findViewById(R.id.tv_hyp);
        ImageView closeIcon = popup.findViewById(R.id.iv_close);
        hyp.setOnClickListener(this::onHypClick);
        closeIcon.setOnClickListener(view -> popup.dismiss());
    }

    /**
     * Loads the image at the tapped index into the background of every poster page. The index
     * refers to memberItems as it stands now, so it must still match the list the picker shows.
     */
    private void bindPickerItem(BaseDialog2 popup, int position, Object item) {
        if (pagerAdapter != null) {
            for (SharePageHolder myView : pagerAdapter.getItems()) {
                if (myView.posterView != null) {
                    ImageLoader.with(getContext()).load(memberItems.get(position).getImg()).into(myView.backgroundImage);
                }
            }
        }
    }

    /**
     * Maps picker index 0 to 3 to template "a" to "d", stores the letter in MMKV for the next
     * load, and shows only that template on each poster page. Indexes outside 0 to 3 change
     * nothing.
     */
    private void onFlagSelected(BaseDialog2 popup, int position, Object item) {
        if (pagerAdapter != null) {
            for (SharePageHolder myView : pagerAdapter.getItems()) {
                if (myView.posterView != null) {
                    if (position == 0) {
                        kv.encode("flag", "a");
                        myView.templateA.setVisibility(View.VISIBLE);
                        myView.templateB.setVisibility(View.GONE);
                        myView.templateC.setVisibility(View.GONE);
                        myView.templateD.setVisibility(View.GONE);
                    } else if (position == 1) {
                        kv.encode("flag", "b");
                        myView.templateA.setVisibility(View.GONE);
                        myView.templateB.setVisibility(View.VISIBLE);
                        myView.templateC.setVisibility(View.GONE);
                        myView.templateD.setVisibility(View.GONE);
                    } else if (position == 2) {
                        kv.encode("flag", "c");
                        myView.templateA.setVisibility(View.GONE);
                        myView.templateB.setVisibility(View.GONE);
                        myView.templateC.setVisibility(View.VISIBLE);
                        myView.templateD.setVisibility(View.GONE);
                    } else if (position == 3) {
                        kv.encode("flag", "d");
                        myView.templateA.setVisibility(View.GONE);
                        myView.templateB.setVisibility(View.GONE);
                        myView.templateC.setVisibility(View.GONE);
                        myView.templateD.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void onWaClick(View view) {
        applyMemberNames();
    }

    /**
     * Opens the member-info editor with the current page. Its reply comes back through
     * onActivityResult, which accepts only request 888 with result 999.
     */
    private void openShareInfoActivity(View view) {
        Intent intent = new Intent(this, DailyShareInfoActivity.class);
        intent.putExtra("position", currentPosition);
        startActivityForResult(intent, 888);
    }

    /**
     * Writes the bitmap as a PNG into a new folder named by the current millisecond time under
     * external storage, asks the media scanner to index it, and opens the share dialog on it.
     * Returns true only if the PNG was written. An IOException, including a failure to open the
     * file, returns false.
     */
    public static boolean saveAndShareBitmap(final Context context, Bitmap bitmap, String fileName) {
        // The millisecond name gives each call its own folder, so the fixed file name does not
        // overwrite an earlier share.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + File.separator;
        File fileFolder = new File(savePath);
        if (!fileFolder.exists()) {
            // mkdir creates a single level, which is enough because the parent is the storage
            // root. If it fails, opening the stream below throws and the method returns false.
            fileFolder.mkdir();
        }
        File file = new File(fileFolder, fileName);
        boolean saveSuccess = false;
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect. The result is false if
                // the bitmap could not be encoded.
                saveSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            // The scan broadcast goes out even when encoding failed, because the file already
            // exists at this point.
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (saveSuccess) {
                new ShareDialogs2.ShareDialogBuilder(context).setFile(file).setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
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
                return true;
            } else {
                return false;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the bare names, not paths, of regular files directly inside the folder whose
     * trimmed, lowercased name ends with the given suffix. The suffix must therefore be lowercase.
     * A missing or unreadable folder makes listFiles return null, which yields an empty list.
     */
    public ArrayList<String> listFilesWithSuffix(String fileAbsolutePaht, String type) {
        ArrayList<String> list = new ArrayList<>();
        File file = new File(fileAbsolutePaht);
        File[] subFile = file.listFiles();
        if (subFile != null) {
            for (int i = 0; i < subFile.length; i++) {
                if (!subFile[i].isDirectory()) {
                    String filename = subFile[i].getName();
                    if (filename.trim().toLowerCase().endsWith(type)) {
                        list.add(filename);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Layout supplying the title bar, pager, tab indicator and the four bottom buttons looked up
     * in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.new_daily_check_picture_activity;
    }

    /**
     * Looks up the views, wires the bottom buttons and the page listener, and opens MMKV. kv is
     * set here and read by initData, bindMemberPages and the pickers, so this must run before any
     * of them.
     */
    @Override
    public void initView() {
        kv = MMKV.defaultMMKV();
        titleBar = findViewById(R.id.titleBar);
        viewPagerLayout = findViewById(R.id.ll_vp);
        viewPager = findViewById(R.id.vp_pager);
        tabImage = findViewById(R.id.iv_tab);
        pictureButton = findViewById(R.id.iv_tp);
        templateButton = findViewById(R.id.iv_mb);
        fontButton = findViewById(R.id.iv_zt);
        shareButton = findViewById(R.id.iv_nr);
        bottomLayout = findViewById(R.id.ll_bot);
        // All four buttons share onClick, which tells them apart by identity.
        setOnClickListener(pictureButton, templateButton, fontButton, shareButton);
        tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Called repeatedly during a swipe, with position being the leftmost visible page. The
            // position 2 branch therefore runs only while the last page is showing, and it
            // reapplies the member fields each time.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                if (position == 0) {
                    // Clearing the background first ensures the new tab image replaces the old one
                    // instead of layering over it.
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_one);
                } else if (position == 1) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_tow);
                } else if (position == 2) {
                    tabImage.setBackgroundResource(0);
                    tabImage.setBackgroundResource(R.mipmap.dt_tab_three);
                    // The reapply runs only if at least one member field came back from the
                    // editor. Before that all four are null and the pages keep what the adapter
                    // bound.
                    if (!TextUtils.isEmpty(memberName) || !TextUtils.isEmpty(memberMobile) || !TextUtils.isEmpty(memberWeChat) || !TextUtils.isEmpty(memberQrCode)) {
                        if (pagerAdapter != null) {
                            for (SharePageHolder myView : pagerAdapter.getItems()) {
                                // A holder is skipped only when both views are null. If just the
                                // name view were null, the calls below would throw.
                                if (myView.memberNameText == null && myView.backgroundImage == null) {
                                    continue;
                                }
                                myView.memberNameText.setText(memberName);
                                myView.memberMobileText.setText("手机号:" + memberMobile);
                                myView.memberWeChatText.setText("微信号:" + memberWeChat);
                                // The memory and disk caches are skipped so an edited QR image at
                                // the same URL is fetched again instead of showing a stale copy.
                                ImageLoader.with(NewDailyCheckActivity.this.getContext()).load(memberQrCode).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(myView.memberQrImage);
                            }
                        }
                    }
                }
            }

            // Updates the indicator and currentPosition once the page settles. Unlike
            // onPageScrolled, it does not touch member info.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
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

            // Scroll state changes need no handling. The other two callbacks already cover
            // indicator and member updates.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Applies the editor's reply: it stores the chosen page and member fields, then updates every
     * holder. Empty mobile or WeChat values hide their lines, and the QR reloads without caching.
     * memberPosition takes effect only on the next loadShareInfo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, result code, or a null Intent is ignored, so the fields keep
        // their earlier values.
        if (requestCode == 888 && resultCode == 999 && data != null) {
            memberPosition = data.getIntExtra("position", 0);
            memberName = data.getStringExtra("memberName");
            memberMobile = data.getStringExtra("memberMobile");
            memberWeChat = data.getStringExtra("memberWenXin");
            memberQrCode = data.getStringExtra("memberErWeiMa");
            // The stored fields are also what onPageScrolled reapplies on page 2, so values set
            // here survive later scrolling.
            if (pagerAdapter != null) {
                for (SharePageHolder myView : pagerAdapter.getItems()) {
                    if (myView.memberNameText == null && myView.backgroundImage == null) {
                        continue;
                    }
                    myView.memberNameText.setText(memberName);
                    if (TextUtils.isEmpty(memberMobile)) {
                        myView.memberMobileText.setVisibility(View.GONE);
                    } else {
                        myView.memberMobileText.setVisibility(View.VISIBLE);
                        myView.memberMobileText.setText("手机号:" + memberMobile);
                    }
                    if (TextUtils.isEmpty(memberWeChat)) {
                        myView.memberWeChatText.setVisibility(View.GONE);
                    } else {
                        myView.memberWeChatText.setVisibility(View.VISIBLE);
                        myView.memberWeChatText.setText("微信号:" + memberWeChat);
                    }
                    ImageLoader.with(getContext()).load(memberQrCode).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(myView.memberQrImage);
                    // Pages 1 and 2 show the member QR image only while one is set.
                    if (myView != pagerAdapter.getItems().get(0)) {
                        myView.memberQrImage.setVisibility(TextUtils.isEmpty(memberQrCode) ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Logs a statistics event, reads the saved template letter, computes the date strings, takes
     * the default image bytes, and starts the share-info load that leads to bindMemberPages. The
     * date fields must be set before that request's reply arrives.
     */
    @Override
    public void initData() {
        HttpStatisticsRequestUtils.start(this, "01", "37", "01", "37");
        // Defaults to template "a" when nothing has been saved.
        selectedFlag = kv.decodeString("flag", "a");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: index 0 becomes "1".
        monthText = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        yearText = String.valueOf(calendar.get(Calendar.YEAR));
        dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // The day of month is zero-padded to two digits. For example, day 7 becomes "07", while
        // day 12 stays "12".
        if (Integer.parseInt(dayText) < 10) {
            dayText = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        // 1 for Sunday through 7 for Saturday, matching the weekday - 1 lookup into weekNames.
        weekday = calendar.get(Calendar.DAY_OF_WEEK);
        qrImageBytes = DefaultImages.DefaultImagesHolder.defaultImage;
        loadShareInfoAndReload();
    }

    /**
     * Each branch opens one popup anchored below the pager. At most one branch matches, because
     * each compares the view with a different button.
     */
    @Override
    public void onClick(View view) {
        ClickGuard.check(this, view);
        if (view == pictureButton) {
            // memberItems is passed as it stands, so the list is null until a greeting or list
            // request has succeeded.
            new TpListPopups.TpListPopup(this).setData(memberItems)
                    .addOnShowListener(popup -> bindMemberPickerDialog(popup))
                    .setOnItemSelectListener((popup, position, item) -> bindPickerItem(popup, position, item))
                    .showAsDropDown(viewPagerLayout);
        }
        if (view == templateButton) {
            List<Integer> items = new ArrayList<>();
            // Template previews in picker order. Index 0 to 3 corresponds to flags "a" to "d" in
            // onFlagSelected.
            int[] images = new int[]{R.mipmap.mb_a, R.mipmap.mb_b, R.mipmap.mb_c, R.mipmap.mb_d};
            for (int image : images) {
                items.add(image);
            }
            new ImageListPopups.ImageListPopup(this).setData(items)
                    .addOnShowListener(popup -> {
                        ImageView closeImage = popup.findViewById(R.id.iv_close);
                        closeImage.setOnClickListener(view1 -> popup.dismiss());
                    })
                    .setOnItemSelectListener((popup, position, item) -> onFlagSelected(popup, position, item))
                    .showAsDropDown(viewPagerLayout);
        }
        if (view == fontButton) {
            showFontPicker();
        }
        // The share menu only wires its own buttons. Saving the image is reached through the title
        // bar's right button instead.
        if (view == shareButton) {
            new OptionPopups.OptionPopup(this)
                    .addOnShowListener(popup -> bindShareDialog(popup))
                    .showAsDropDown(viewPagerLayout);
        }
    }

    /**
     * Logs a statistics event and starts the permission request. Only a full grant leads on to
     * capturing and sharing the current page.
     */
    @Override
    public void onRightClick(View titleBar) {
        ClickStatistics.record(this, titleBar);
        HttpStatisticsRequestUtils.start(this, "01", "37", "03", "37");
        requestStoragePermission();
    }
}
