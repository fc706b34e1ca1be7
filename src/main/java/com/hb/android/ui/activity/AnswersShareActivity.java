/*
 * Shows three shareable answer-card pages for a quiz question and fills them with the member's
 * contact details, a generated QR code and the question's options, answer and analysis, so a
 * capture of the current page can be shared. initData reads the date, then loadMemberShare fetches
 * the member share info, builds a SharePagerAdapter, starts QR generation on a worker thread, and
 * loads either the question for that date or today's question; those callbacks write into every
 * page. The two tab rows toggle layouts on all pages, and the modify button opens
 * DailyShareInfoActivity for a result that repeats the whole load and jumps to the returned page.
 * The static ins and examId let saveSignInAndFinish post the sign-in for the last loaded question
 * and close this activity; onDestroy clears ins.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.http.glide.ImageLoader;
import app.model.ExamBean;
import app.model.MemberShareResult;
import app.model.QuizResult;
import app.api.request.SaveSharSignInRequest;
import app.api.request.ShareInfoRequest;
import app.api.request.SignInHistoryRequest;
import app.api.request.SignInQuestionRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.DefaultImages;
import com.hb.android.ui.dialog.ShareDialog;
import app.util.AnswerShareView;
import com.hb.android.util.HtmlUtils;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareManager;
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
import java.util.Calendar;
import java.util.List;

public final class AnswersShareActivity extends BaseActivity {

    private NestedViewPager viewPager;
    private TextView tvJx, tvYt, tvShare, tvScore, tvModify;
    private ImageView ivJx, ivYt, ivTab;
    private TitleBar titleBar;
    private LinearLayoutCompat llJx, llYt, llVp, llShare, llCzz;
    /**
     * Static so that the static saveSignInAndFinish can send it; it holds whatever id the last
     * successful question load wrote, from either loadQuizResult or loadExamResult.
     */
    private static String examId;
    /**
     * Starts as an empty object and is replaced by each ShareInfoRequest response before a new
     * adapter is built from it.
     */
    private MemberShareResult.MemberShareInfo memberShareInfo = new MemberShareResult.MemberShareInfo();
    /**
     * Set only by the question-load callbacks; the share link is this value followed by
     * shareSuffix.
     */
    private String shareBaseUrl;
    /**
     * Avatar bytes taken once in initData and handed to each SharePagerAdapter built afterwards.
     */
    private byte[] bitmap;
    /**
     * Updated only in onPageSelected and passed to the modify screen so it knows which card is
     * being edited.
     */
    private int currentPosition;
    /**
     * Static handle on the live instance, set in initView and read by saveSignInAndFinish;
     * onDestroy clears it only while it still points at the instance being destroyed.
     */
    private static AnswersShareActivity ins;
    /**
     * date comes from the "time" value in initData; when it is empty, today's question is loaded
     * instead of a dated one.
     */
    private String date, shareSuffix;

    @Override
    public int getLayoutId() {
        return R.layout.answers_share_activity;
    }

    @Override
    public void initView() {
        ins = this;
        titleBar = findViewById(R.id.titleBar);
        llJx = findViewById(R.id.ll_jx);
        tvJx = findViewById(R.id.tv_jx);
        ivJx = findViewById(R.id.iv_jx);
        llYt = findViewById(R.id.ll_yt);
        tvYt = findViewById(R.id.tv_yt);
        ivYt = findViewById(R.id.iv_yt);
        llVp = findViewById(R.id.ll_vp);
        viewPager = findViewById(R.id.vp_pager);
        tvModify = findViewById(R.id.tv_modify);
        llShare = findViewById(R.id.ll_share);
        tvShare = findViewById(R.id.tv_share);
        tvScore = findViewById(R.id.tv_hd_czz);
        ivTab = findViewById(R.id.iv_tab);
        llCzz = findViewById(R.id.ll_czz);
        // Page 0 is shown first and no page callback has fired yet, so the first tab image is set
        // by hand.
        ivTab.setBackgroundResource(R.mipmap.dt_tab_one);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_one);
                } else if (position == 1) {
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_tow);
                } else if (position == 2) {
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_three);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_one);
                    // The modify button appears only on pages 1 and 2, the pages on which the
                    // adapter makes personalTopLayout visible; page 0 shows gsLayout instead.
                    tvModify.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvModify.setVisibility(View.VISIBLE);
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_tow);
                } else if (position == 2) {
                    tvModify.setVisibility(View.VISIBLE);
                    ivTab.setBackgroundResource(0);
                    ivTab.setBackgroundResource(R.mipmap.dt_tab_three);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights this tab and, on every one of the three pages, hides analysisLayout and shows
        // ytLayout. Because the adapter keeps its views alive, the choice also reaches pages not
        // yet on screen.
        llJx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJx.setTextColor(Color.parseColor("#3883E0"));
                ivJx.setVisibility(View.VISIBLE);
                tvYt.setTextColor(Color.parseColor("#8B8B8B"));
                ivYt.setVisibility(View.INVISIBLE);
                if (pagerAdapter != null) {
                    for (AnswerShareView view : pagerAdapter.getViews()) {
                        if (view.analysisLayout != null) {
                            view.analysisLayout.setVisibility(View.GONE);
                            view.ytLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Mirror of the other tab: it highlights this row and swaps the same two layouts back on
        // every page.
        llYt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJx.setTextColor(Color.parseColor("#8B8B8B"));
                ivJx.setVisibility(View.INVISIBLE);
                tvYt.setTextColor(Color.parseColor("#3883E0"));
                ivYt.setVisibility(View.VISIBLE);
                if (pagerAdapter != null) {
                    for (AnswerShareView view : pagerAdapter.getViews()) {
                        if (view.ytLayout != null) {
                            view.analysisLayout.setVisibility(View.VISIBLE);
                            view.ytLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 888 must match the check in onActivityResult, or the reload
                // after editing never runs.
                Intent it = new Intent(AnswersShareActivity.this, DailyShareInfoActivity.class);
                it.putExtra("position", currentPosition);
                startActivityForResult(it, 888);
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pagerAdapter stays null until the first ShareInfoRequest succeeds, so taps made
                // before then do nothing.
                if (pagerAdapter == null) {
                    return;
                }
                // The image comes from the ScrollView of the page now showing, while the link
                // pairs the base URL and suffix from the latest question load.
                ScrollView scrollView = pagerAdapter.getViews().get(viewPager.getCurrentItem()).scrollView;
                Bitmap bm = ViewBitmapUtils.captureView(scrollView);
                new ShareDialog.Builder(AnswersShareActivity.this)
                        .setBitmap(bm)
                        .setLinkUrl(shareBaseUrl + shareSuffix)
                        .setListener(new ShareManager.ShareListener() {
                            @Override
                            public void onSuccess(SharePlatform platform) {

                            }

                            @Override
                            public void onError(SharePlatform platform, Throwable throwable) {
                                // A share error is reported to the user as a toast showing the
                                // throwable's message.
                                toast(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SharePlatform platform) {
                                toast("分享取消");
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Captures the given ScrollView and writes it under the fixed name share_hb.png; reached
     * through requestStoragePermission once the permission has been granted.
     */
    private void saveScrollView(ScrollView scrollView) {
        Bitmap bitmap = ViewBitmapUtils.captureView(scrollView);
        if (saveBitmapToGallery(this, bitmap, "share_hb.png")) {
            Toast.makeText(this, "保存图片成功", Toast.LENGTH_LONG).show();
        } else {
            toast("保存失败");
        }
    }

    @Override
    public void initData() {
        date = getString("time");
        // Read before loadMemberShare because the adapter built in its callback takes this field
        // as the avatar.
        this.bitmap = DefaultImages.DefaultImagesHolder.avatar;
        loadMemberShare();
    }

    private Bitmap qrBitMap;

    /**
     * Building a 1500-pixel QR code with a logo is done on a new thread; buildQrBitmap posts the
     * result back to the UI thread.
     */
    private void generateCodeAsync(String url) {
        new Thread(() -> {
            buildQrBitmap(url);
        }).start();
    }



    /**
     * 获取题目数据
     */
    private void loadQuizResult() {
        // Today's question. answer is kept as a field of the callback object and is only
        // meaningful after onSucceed has run.
        EasyHttp.get(this).api(new SignInQuestionRequest()).request(new HttpCallback<ApiResponse<QuizResult>>(this) {
            String answer;

            @Override
            public void onSucceed(ApiResponse<QuizResult> response) {
                // These four values feed the share link and the later sign-in post, so they must
                // be set before the user shares or signs in.
                examId = response.getData().getMemberMallVO().getExamId();
                answer = response.getData().getMemberMallVO().getAnswer();
                shareBaseUrl = response.getData().getMemberMallVO().getShareBaseUrl();
                shareSuffix = response.getData().getMemberMallVO().getShareUrlSuffix();
                // Unlike loadExamResult, this path always shows the score, with a leading "+".
                tvScore.setText("+" + response.getData().getMemberMallVO().getScore());

                // The answer letter picks the matching option text; for example, answer "B" with
                // option B text "Paris" gives "答案:B.Paris". Any value other than A to D leaves the
                // line empty.
                String answerValue = "";
                if ("A".equals(answer)) {
                    answerValue = "答案:A." + response.getData().getMemberMallVO().getOptionAText();
                } else if ("B".equals(answer)) {
                    answerValue = "答案:B." + response.getData().getMemberMallVO().getOptionBText();
                } else if ("C".equals(answer)) {
                    answerValue = "答案:C." + response.getData().getMemberMallVO().getOptionCText();
                } else if ("D".equals(answer)) {
                    answerValue = "答案:D." + response.getData().getMemberMallVO().getOptionDText();
                }

                // Both load paths run this only after the adapter has been set in a share-info
                // callback, so the loop normally reaches all three pages.
                if (pagerAdapter != null) {
                    for (AnswerShareView content : pagerAdapter.getViews()) {
                        // A question with only two choices sends empty texts for C and D, and
                        // their rows are hidden. Only an exact empty string hides a row.
                        if ("".equals(response.getData().getMemberMallVO().getOptionCText())) {
                            content.optionCText.setVisibility(View.GONE);
                        }
                        if ("".equals(response.getData().getMemberMallVO().getOptionDText())) {
                            content.optionDText.setVisibility(View.GONE);
                        }
                        content.timeText.setText(response.getData().getMemberMallVO().getTime());
                        content.answerText.setText(answerValue);
                        // The analysis HTML is wrapped by HtmlUtils and loaded as UTF-8 text/html
                        // with no base URL into each page's WebView.
                        content.webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(response.getData().getMemberMallVO().getAnalysisHtml()), "text/html", "utf-8", null);
                        content.optionAText.setText("A." + response.getData().getMemberMallVO().getOptionAText());
                        content.optionBText.setText("B." + response.getData().getMemberMallVO().getOptionBText());
                        content.optionCText.setText("C." + response.getData().getMemberMallVO().getOptionCText());
                        content.optionDText.setText("D." + response.getData().getMemberMallVO().getOptionDText());
                    }
                }
            }
        });
    }

    /**
     * 按日期获取题目数据
     */
    private void loadExamResult() {
        // Both strings are zero-padded yyyy-MM-dd, so comparing them as text matches calendar
        // order. result is negative when date is an earlier day than today, zero for today and
        // positive for a later day.
        String currentDate = HistoryQuestionActivity.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
        int result = date.compareTo(currentDate);
        // date is non-empty here because both callers check it before choosing this path.
        EasyHttp.get(this).api(new SignInHistoryRequest().setSignInDate(date)).request(new HttpCallback<ApiResponse<ExamBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<ExamBean> response) {
                examId = response.getData().getExamVO().getExamId();
                String answer = response.getData().getExamVO().getAnswer();
                shareBaseUrl = response.getData().getExamVO().getShareBaseUrl();
                shareSuffix = response.getData().getExamVO().getShareUrlSuffix();
                // The score row is hidden when the score is empty, when the date is before today,
                // or when the share base URL equals "1"; otherwise it shows "+" and the score. A
                // past date therefore hides the row whatever the score is.
                if ("".equals(response.getData().getExamVO().getScore()) || result < 0 || "1".equals(response.getData().getExamVO().getShareBaseUrl())) {
                    llCzz.setVisibility(View.GONE);
                } else {
                    llCzz.setVisibility(View.VISIBLE);
                    tvScore.setText("+" + response.getData().getExamVO().getScore());
                }

                String answerValue = "";
                if ("A".equals(answer)) {
                    answerValue = "答案:A." + response.getData().getExamVO().getOptionAText();
                } else if ("B".equals(answer)) {
                    answerValue = "答案:B." + response.getData().getExamVO().getOptionBText();
                } else if ("C".equals(answer)) {
                    answerValue = "答案:C." + response.getData().getExamVO().getOptionCText();
                } else if ("D".equals(answer)) {
                    answerValue = "答案:D." + response.getData().getExamVO().getOptionDText();
                }

                if (pagerAdapter != null) {
                    for (AnswerShareView content : pagerAdapter.getViews()) {
                        if ("".equals(response.getData().getExamVO().getOptionCText())) {
                            content.optionCText.setVisibility(View.GONE);
                        }
                        if ("".equals(response.getData().getExamVO().getOptionDText())) {
                            content.optionDText.setVisibility(View.GONE);
                        }
                        content.timeText.setText(response.getData().getExamVO().getTime());
                        content.answerText.setText(answerValue);
                        content.webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(response.getData().getExamVO().getAnalysisHtml()), "text/html", "utf-8", null);
                        content.optionAText.setText("A." + response.getData().getExamVO().getOptionAText());
                        content.optionBText.setText("B." + response.getData().getExamVO().getOptionBText());
                        content.optionCText.setText("C." + response.getData().getExamVO().getOptionCText());
                        content.optionDText.setText("D." + response.getData().getExamVO().getOptionDText());
                    }
                }
            }
        });
    }

    /**
     * 修改成功返回后
     */
    private void loadMemberShareWithPosition() {
        // Runs after an edit returns. Building a fresh adapter creates three new page views, so
        // everything written into the old views is lost and must be loaded again; that is why the
        // question load is repeated at the end.
        EasyHttp.get(this).api(new ShareInfoRequest()).request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<MemberShareResult> data) {
                memberShareInfo = data.getData().getMemberShareInforVO();
                // Replacing the adapter discards the old pages, including any QR bitmap and
                // question text already applied to them.
                pagerAdapter = new AnswersShareActivity.SharePagerAdapter(AnswersShareActivity.this, memberShareInfo, bitmap);
                viewPager.setAdapter(pagerAdapter);
                MMKV mmkv = MMKV.defaultMMKV();
                String lan = mmkv.decodeString("language", "1");
                mmkv.decodeString("key");
                mmkv.decodeString("time");
                String uid = mmkv.decodeString("uid");
                // The query carries the language (default "1"), the uid as the sharing member and
                // the current time in milliseconds; for example, language "2" and uid "42" give
                // "?version=1&language=2&shareMemberId=42&timeStamp=" followed by the millisecond
                // count.
                String shareUrl = "?version=1&language=" + lan + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                // The QR code encodes the register page under the configured base URL, with the
                // query above.
                generateCodeAsync(ApiConfig.getBaseUrl() + "/appother/account/register.html" + shareUrl);
                // Jumps to the page the edit screen returned, which onActivityResult stored before
                // calling this method.
                viewPager.setCurrentItem(memberPosition);
                if (!TextUtils.isEmpty(date)) {
                    loadExamResult();
                } else {
                    loadQuizResult();
                }
            }
        });
    }

    /**
     * First load, started from initData. It has the same steps as loadMemberShareWithPosition
     * except the jump to a page.
     */
    private void loadMemberShare() {
        EasyHttp.get(this).api(new ShareInfoRequest()).request(new HttpCallback<ApiResponse<MemberShareResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<MemberShareResult> data) {
                memberShareInfo = data.getData().getMemberShareInforVO();
                pagerAdapter = new AnswersShareActivity.SharePagerAdapter(AnswersShareActivity.this, memberShareInfo, bitmap);
                viewPager.setAdapter(pagerAdapter);
                MMKV mmkv = MMKV.defaultMMKV();
                String lan = mmkv.decodeString("language", "1");
                mmkv.decodeString("key");
                mmkv.decodeString("time");
                String uid = mmkv.decodeString("uid");
                String shareUrl = "?version=1&language=" + lan + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
                generateCodeAsync(ApiConfig.getBaseUrl() + "/appother/account/register.html" + shareUrl);
                if (!TextUtils.isEmpty(date)) {
                    loadExamResult();
                } else {
                    loadQuizResult();
                }
            }
        });
    }

    /**
     * Writes the bitmap as a PNG into a new folder named by the current millisecond count under
     * the external storage root. It then asks the media scanner to index the file and returns
     * false on an IOException.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bmpSrc, String imageName) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + System.currentTimeMillis() + File.separator;
        File dir = new File(savePath);
        boolean dirResult = dir.exists();
        if (!dirResult) {
            // mkdir creates only the last folder level, which is enough because the parent is the
            // storage root.
            dir.mkdir();
        }
        filePic = new File(dir, imageName);
        try {
            boolean result;
            try (FileOutputStream fos = new FileOutputStream(filePic)) {
                // The return value reflects only whether compress succeeded.
                result = bmpSrc.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            // The scan broadcast is sent even when compress reported failure, because the result
            // is checked only afterwards.
            Uri uri = Uri.fromFile(filePic);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (result) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void requestStoragePermission() {
        // Asks for all-files storage access; once every requested permission is granted, the
        // current page is captured and saved.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ScrollView scrollView = pagerAdapter.getViews().get(viewPager.getCurrentItem()).scrollView;
                            saveScrollView(scrollView);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user blocked further prompts, so the app's permission
                        // settings screen is opened for a manual grant.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(AnswersShareActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * Holds exactly three AnswerShareView pages, created up front and reused. instantiateItem only
     * sets visibility and binds member details, while the activity writes question data and QR
     * bitmaps straight into the views through getViews. Building a new adapter is the only way to
     * get fresh pages.
     */
    public static class SharePagerAdapter extends PagerAdapter {
        public Context context;
        public List<AnswerShareView> views = new ArrayList<>();
        private final MemberShareResult.MemberShareInfo memberShareInfo;
        private final byte[] avatar;

        public SharePagerAdapter(Context context, MemberShareResult.MemberShareInfo memberShareInfo, byte[] avatar) {
            this.context = context;
            this.memberShareInfo = memberShareInfo;
            this.avatar = avatar;
            initViews();
        }

        private void initViews() {
            // Clearing first keeps the list at exactly three entries, matching getCount and the 0
            // to 2 positions used elsewhere.
            views.clear();
            for (int i = 0; i < 3; i++) {
                AnswerShareView view = new AnswerShareView(context);
                views.add(view);
            }
        }

        public List<AnswerShareView> getViews() {
            return views;
        }

        @Override
        public int getCount() {
            // Fixed at three, in step with the views list and the page checks in the activity's
            // listeners.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its root view, the object instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AnswerShareView view = views.get(position);

            if (TextUtils.isEmpty(memberShareInfo.getMemberErweima())) {
                view.groupQrImage.setVisibility(View.GONE);
            } else {
                view.groupQrImage.setVisibility(View.VISIBLE);
            }

            // Page 0 shows gsLayout with the personal QR code; page 1 shows the personal header
            // with both QR codes; page 2 shows the personal header with only the group QR code.
            if (position == 0) {
                view.gsLayout.setVisibility(View.VISIBLE);
                view.personalQrImage.setVisibility(View.VISIBLE);
                view.personalTopLayout.setVisibility(View.GONE);
                view.groupQrImage.setVisibility(View.GONE);
            } else if (position == 1) {
                view.personalQrImage.setVisibility(View.VISIBLE);
                view.gsLayout.setVisibility(View.GONE);
                view.personalTopLayout.setVisibility(View.VISIBLE);
                view.groupQrImage.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                view.personalQrImage.setVisibility(View.GONE);
                view.gsLayout.setVisibility(View.GONE);
                view.personalTopLayout.setVisibility(View.VISIBLE);
                view.groupQrImage.setVisibility(View.VISIBLE);
            }
            // Bind memberShareInfo fields to the three TextViews
            view.nameText.setText(memberShareInfo.getMemberName());
            // TextUtils.isEmpty treats null and "" alike, so a member without a phone number or
            // WeChat id has that row hidden, not left blank.
            if (TextUtils.isEmpty(memberShareInfo.getMemberMobile())) {
                view.phoneText.setVisibility(View.GONE);
            } else {
                view.phoneText.setVisibility(View.VISIBLE);
                view.phoneText.setText("手机号：" + memberShareInfo.getMemberMobile());
            }
            if (TextUtils.isEmpty(memberShareInfo.getMemberWenxin())) {
                view.wechatText.setVisibility(View.GONE);
            } else {
                view.wechatText.setVisibility(View.VISIBLE);
                view.wechatText.setText("微信号：" + memberShareInfo.getMemberWenxin());
            }
            // The group QR code comes from a URL in the share info and is loaded with ImageLoader,
            // separately from the personal QR code that buildQrBitmap generates.
            ImageLoader.with(context).load(memberShareInfo.getMemberErweima()).into(view.groupQrImage);

            // The same view object is added again each time this position is instantiated;
            // destroyItem removes it, so it has no parent when it is added next.
            container.addView(view.root);


            return view.root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Null until the first share-info response, then replaced on every reload; every use of it is
     * guarded or runs after that response.
     */
    private SharePagerAdapter pagerAdapter;

    /**
     * Gives the generated QR code to each page whose personal QR image is visible, which is pages
     * 0 and 1 once the pager has set them up. It touches views, so it runs on the UI thread.
     */
    private void applyQrBitmaps() {
        if (pagerAdapter == null) return;
        for (AnswerShareView view : pagerAdapter.getViews()) {
            if (view.personalQrImage != null && view.personalQrImage.getVisibility() == View.VISIBLE) {
                view.personalQrImage.setImageBitmap(qrBitMap);
            }
        }
    }

    private void buildQrBitmap(String url) {
        // Size 1500, with the app logo from the mipmap resources embedded in the code image.
        qrBitMap = CodeUtils.createQRCode(url, 1500,
                BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));

        // qrBitMap was written on the worker thread; the views can be updated only on the UI
        // thread.
        runOnUiThread(() -> applyQrBitmaps());
    }

    /**
     * Static entry point. It does nothing when no instance is alive; otherwise it posts a sign-in
     * for the last loaded examId and closes the activity only after the post succeeds.
     */
    public static void saveSignInAndFinish() {
        if (ins == null) {
            return;
        }
        EasyHttp.post(ins).api(new SaveSharSignInRequest().setSignInExamId(examId)).request(new HttpCallback<ApiResponse<JsonObject>>(ins) {
            @Override
            public void onFail(Exception e) {
                // On failure only the base handling runs and the activity stays open.
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<JsonObject> response) {
                ins.finish();
            }


        });
    }

    private int memberPosition;
    private int shareType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 888 with result code 999 and returned data triggers a reload; a missing
        // position extra falls back to page 0.
        if (requestCode == 888 && resultCode == 999 && data != null) {
            memberPosition = data.getIntExtra("position", 0);
            loadMemberShareWithPosition();
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps an older instance being destroyed from clearing the reference held by a
        // newer one.
        if (ins == this) {
            ins = null;
        }
        super.onDestroy();
    }
}
