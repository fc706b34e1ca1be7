/*
 * Shows one article in a pager of detail pages and lets the user favorite and share it. initView
 * reads the article type (from MMKV first, otherwise from the intent), the article id and the
 * caller's list position, then wires the two icons. initData builds a query string from stored
 * credentials and requests the article. The response fills the share fields, sets the favorite
 * icon and builds the pages, or, for levels 2 and 3, opens a membership dialog that closes the
 * activity when dismissed. The favorite and share requests reuse articleId, articleType and those
 * share fields, and both outcomes go back to the caller through setResult with the position.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ArticleDataRequest;
import app.api.request.Collection2;
import app.api.request.SaveShareTrackingRequest;
import app.model.ConsultationArticleDetailsBean;
import com.hb.android.ui.dialog.ShareDialog;
import app.home.fragment.ArticleDetailsFragment;
import app.util.HttpStatisticsPointsUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hb.base.FragmentPagerAdapter;
import com.hb.base.style.DialogStyles;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 资讯文章详情
 */
public class ConsultationArticleDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 标题栏控件
     */
    private TitleBar titleBar;
    /**
     * 收藏 按钮
     */
    private ImageView favoritesIcon;
    /**
     * 分享 按钮
     */
    private ImageView shareIcon;

    /**
     * 标签
     */
    private TabLayout tabLayout;
    /**
     * viewPager
     */
    private NestedViewPager viewPager;

    /**
     * 是否已收藏
     */
    private boolean isFavorite;
    private boolean isChecked;

    /**
     * 适配器
     */
    private FragmentPagerAdapter<BaseFragment<?>> adapter;

    /**
     * 文章类型
     */
    private String articleType;
    /**
     * 文章id
     */
    private String articleId;
    /**
     * 版本
     */
    private String version;
    /**
     * 语言
     */
    private String language;
    /**
     * 请求参数
     */
    private String queryParams;

    /**
     * 分享图片
     */
    private String shareImageUrl;
    /**
     * Title, body text and share flag of the article, copied from the details response and later
     * handed to the share request and share dialog; they stay null until that response arrives.
     */
    private String shareContent;
    private String shareTitle;
    private String shareEnabled;
    /**
     * Set once in initData and sent as the MathRandom parameter, so every share link built by this
     * activity instance carries the same value.
     */
    private long requestTime;

    /**
     * 分享日志返回的id
     */
    private String sharePageId;


    /**
     * 上一级页面传递的 position
     */
    private int startPosition;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        version = "1";
        // Language falls back to "1" when nothing is stored under that key.
        language = mmkv.decodeString("language", "1");
        String token = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        requestTime = System.currentTimeMillis();
        // With version "1" and language "1" this starts "?version=1&language=1&key=..."; a missing
        // MMKV value is concatenated as the text null. The string is appended only to the
        // membership upgrade page URL.
        queryParams = "?version=" + version + "&language=" + language + "&key=" + token + "&time=" + time + "&uid=" + uid;
        // The request reads articleId, which initView fills from the intent, so it depends on
        // initView having run before initData.
        loadArticleDetails();
    }


    @Override
    public int getLayoutId() {
        return R.layout.consultation_article_details_activity;
    }

    @Override
    public void initView() {
        MMKV mmkv = MMKV.defaultMMKV();
        titleBar = findViewById(R.id.titleBar);
        favoritesIcon = findViewById(R.id.iv_favorites);
        shareIcon = findViewById(R.id.iv_share);
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        // A type stored in MMKV takes precedence over the intent extra, and only that stored value
        // is shown as the title.
        if (mmkv != null) {
            articleType = mmkv.decodeString("type");
        }
        if (articleType != null) {
            titleBar.setTitle(articleType);
        } else {
            // Fallback branch: the type from the intent is used for the statistics and share
            // choices but does not set the title.
            articleType = getIntent().getStringExtra("type");
        }
        // Defaults to 0 when absent; it is echoed back to the caller in both result intents.
        startPosition = getIntent().getIntExtra("position", 0);
        articleId = getIntent().getStringExtra("id");
        // The adapter starts empty; pages are added only once the article details load.
        adapter = new FragmentPagerAdapter<>(this);

        favoritesIcon.setOnClickListener(v -> toggleFavorite());
        shareIcon.setOnClickListener(v -> share());
    }

    /**
     * 收藏
     */
    private void toggleFavorite() {
        // One request is used both to add and to remove a favorite, with type "3"; the response
        // message decides which of the two happened.
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(articleId)
                        .setType("3")
                )
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    // Per-request value that is returned to the caller: 1 after adding a favorite,
                    // 0 after removing one.
                    private int isLike = 0;

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // The outcome is judged by comparing the server message literally; any
                        // other message, including a different success wording, is treated as
                        // removal.
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            isFavorite = true;
                            isLike = 1;
                            // The statistics call is wrapped so that a throw, including a null
                            // articleType, cannot skip the icon update and setResult below. Types
                            // containing 资讯 send "04" as the third argument, and all others send
                            // "03".
                            try {
                                if (articleType.contains("资讯")) {
                                    HttpStatisticsRequestUtils.start(ConsultationArticleDetailsActivity.this, "02", "04", "05", articleId);
                                } else {
                                    HttpStatisticsRequestUtils.start(ConsultationArticleDetailsActivity.this, "02", "03", "05", articleId);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            toast("取消收藏");
                            isFavorite = false;
                            isLike = 0;
                        }

                        // The icon follows isFavorite, so it shows the not-selected image after
                        // any message other than 收藏成功.
                        favoritesIcon.setBackgroundResource(!isFavorite ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                        // 把收藏状态和位置回传给上一级页面
                        Intent intent = new Intent();
                        intent.putExtra("isLike", isLike);
                        intent.putExtra("position", startPosition);
                        // Result code 999 carries isLike and the position. Since setResult keeps
                        // only the latest call, a toggle after loading replaces the 666 result set
                        // by the details response.
                        setResult(999, intent);
                    }
                });
    }

    /**
     * 请求网络  文章详情
     */
    private void loadArticleDetails() {
        // Fetches the article by id; a failure only runs the base callback, leaving the pager
        // empty and the icons in their layout state.
        EasyHttp.get(this)
                .api(new ArticleDataRequest()
                        .setId(articleId)
                )
                .request(new HttpCallback<ApiResponse<ConsultationArticleDetailsBean>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<ConsultationArticleDetailsBean> result) {
                        shareTitle = result.getData().getSchoolArticleVO().getTitle();
                        shareContent = result.getData().getSchoolArticleVO().getContent();
                        shareImageUrl = result.getData().getSchoolArticleVO().getImageUrl();
                        shareEnabled = result.getData().getSchoolArticleVO().getShareFlag();
                        // Only the exact string "1" shows the share icon; null or any other value
                        // hides it.
                        if ("1".equals(shareEnabled)) {
                            shareIcon.setVisibility(View.VISIBLE);
                        } else {
                            shareIcon.setVisibility(View.GONE);
                        }
                        try {
                            // Sends "3" for types containing 资讯 and "2" otherwise, together with
                            // the id, the title and 15000L; a throw here is caught so page
                            // building still runs.
                            if (articleType.contains("资讯")) {
                                HttpStatisticsPointsUtils.start(ConsultationArticleDetailsActivity.this, articleId, result.getData().getSchoolArticleVO().getTitle(), "3", 15000L);
                            } else {
                                HttpStatisticsPointsUtils.start(ConsultationArticleDetailsActivity.this, articleId, result.getData().getSchoolArticleVO().getTitle(), "2", 15000L);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        // 等级为 2 或 3 时弹出会员升级对话框
                        if ("2".equals(result.getData().getSchoolArticleVO().getLevel())) {
                            showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryParams);
                        } else if ("3".equals(result.getData().getSchoolArticleVO().getLevel())) {
                            showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryParams);
                        } else {
                            // Any collect flag other than "0" shows the selected image.
                            favoritesIcon.setBackgroundResource(result.getData().getSchoolArticleVO().getCollectFlag().equals("0") ?
                                    R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                            String description = result.getData().getSchoolArticleVO().getDescription();
                            String productDocument = result.getData().getSchoolArticleVO().getDocument();
                            // Both texts non-empty gives two tabs, 详细描述 then 产品文档, with the tab
                            // strip visible. An empty description gives only the document page,
                            // even if the document is also empty. Otherwise the document is empty
                            // and only the description page is shown. In both single-page cases
                            // the tab strip is hidden.
                            if (!("".equals(description)) && !("".equals(productDocument))) {
                                adapter.addFragment(ArticleDetailsFragment.newInstance(result.getData().getSchoolArticleVO(), "0"), "详细描述");
                                adapter.addFragment(ArticleDetailsFragment.newInstance(result.getData().getSchoolArticleVO(), "1"), "产品文档");
                                tabLayout.setVisibility(View.VISIBLE);
                            } else if ("".equals(description)) {
                                adapter.addFragment(ArticleDetailsFragment.newInstance(result.getData().getSchoolArticleVO(), "1"), "产品文档");
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                adapter.addFragment(ArticleDetailsFragment.newInstance(result.getData().getSchoolArticleVO(), "0"), "详细描述");
                                tabLayout.setVisibility(View.GONE);
                            }
                            // The adapter is attached after its fragments are added, and
                            // setupWithViewPager then takes each tab title from the adapter.
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("position", startPosition);
                        // Result code 666 carries only the position; it is set for every level,
                        // including when the membership dialog opens.
                        setResult(666, intent);
                    }
                });
    }

    /**
     * 请求网络  分享
     */
    private void share() {
        // Defaults to an empty string, which is kept when articleType is null and the contains
        // call throws into the catch.
        String shareType = "";
        try {
            if (articleType.contains("资讯")) {
                shareType = "202";
            } else {
                shareType = "201";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // The article id is sent both as the JSON data and as the object id; the name is null if
        // sharing starts before the details response has arrived.
        EasyHttp.post(this)
                .api(new SaveShareTrackingRequest()
                        .setJsonData(articleId)
                        .setType(shareType)
                        .setName(shareTitle)
                        .setObjectId(articleId)
                )

                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // The id returned by the tracking request keys both the share page URL and
                        // the dialog, so the dialog opens only after this request succeeds.
                        sharePageId = data.getData().get("id").getAsString();
                        String shareUrl = ApiConfig.getHostUrl() + "/page/shareRecord/articleRecordH5.html?sharePageId=" + sharePageId + "&version=" + version + "&language=" + language + "&MathRandom=" + requestTime;

                        // The article image serves as both the logo and the share image, and the
                        // description is the full article content.
                        new ShareDialog.Builder(ConsultationArticleDetailsActivity.this, sharePageId)
                                .setShareTitle(shareTitle)
                                .setShareDescription(shareContent)
                                .setShareLogo(shareImageUrl)
                                .setShareImage(shareImageUrl)
                                .setShareUrl(shareUrl)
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
                                    public void onError(SharePlatform platform, Throwable t) {
                                        // Shows the platform error's message as the toast text.
                                        toast(t.getMessage());

                                    }
                                })
                                .show();
                    }
                });
    }


    /**
     * Every exit from the membership dialog finishes this activity: the close icon, the confirm
     * button, and any key event reaching the dialog.
     */
    private void showVipDialog(String url) {
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(DialogStyles.DIALOG_STYLE)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) this::onVipCloseClick)
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> onVipOkClick(url, dialog, button))
                .setOnKeyListener(this::onVipCancel)
                .show();
    }

    private boolean onVipCancel(BaseDialog dialog, KeyEvent keyEvent) {
        finish();
        // Returning false leaves the key event unconsumed, so the dialog still receives its normal
        // handling of that key.
        return false;
    }

    private void onVipOkClick(String url, BaseDialog dialog, Button button) {
        // Opens the upgrade page in the in-app browser before closing the dialog and this
        // activity.
        BrowserActivity.start(this, url);
        dialog.dismiss();
        finish();
    }

    private void onVipCloseClick(BaseDialog dialog, AppCompatImageView image) {
        dialog.dismiss();
        finish();

    }

}
