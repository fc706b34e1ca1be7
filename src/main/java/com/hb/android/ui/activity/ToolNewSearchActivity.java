/*
 * Lets a user search tools by keyword and sends a tapped result to a web page, a native screen, a
 * free-use dialog or a VIP dialog. Each edit to the emoji-filtered search box is stored in the
 * static keyword, and then the adapter is either cleared or loadSearchResult is called. Its
 * callback drops any response whose term is no longer current, then fills the list or shows the
 * empty notice. A tap first checks the login, then the item's useFlag and accessType and the
 * member state choose between opening the item and one of the two dialogs. Web links get
 * queryParams appended, which initView builds once from MMKV values.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.HomeSearchBean;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import app.util.HttpStatisticsRequestUtils;
import app.util.AppUtils;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.api.request.SearchToolByKeywordRequest;
import app.ui.adapter.SearchToolAdapter2;
import app.ui.callbacks.OneLoginHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具搜索
 */
public final class ToolNewSearchActivity extends BaseActivity implements PageStateView {
    /**
     * Static, so every instance of this screen shares one value; loadSearchResult compares each
     * response's captured term against it to discard outdated results.
     */
    public static String keyword;                                              //搜索内容
    private LinearLayoutCompat topLayout, backgroundLayout;                    //顶部布局
    private ImageView backButton;                                              //返回按钮
    private EditText searchInput;                                              //搜索框
    private TextView searchButton, emptyInfo;                                  //搜索按钮,无数据提示
    private RecyclerView recyclerView;                                         //列表数据
    private SearchToolAdapter2 adapter;                                        //搜索结果适配器
    private StatusLayout statusLayout;                                         //页面状态管理
    /**
     * type comes from the "type" intent extra and is passed on to the adapter; queryParams is the
     * "?version=1&language=...&key=...&time=...&uid=..." suffix added to web links.
     */
    private String type, queryParams;
    private long startTime;                                                    //开始时间戳

    /**
     * These static accessors take the activity explicitly, so the anonymous TextWatcher and HTTP
     * callback reach private state through ToolNewSearchActivity.this.
     */
    public static SearchToolAdapter2 getAdapter(ToolNewSearchActivity activity) {
        return activity.adapter;
    }

    public static void refreshSearch(ToolNewSearchActivity activity) {
        activity.loadSearchResult();
    }

    public static StatusLayout getStatusLayout(ToolNewSearchActivity activity) {
        return activity.statusLayout;
    }

    public static TextView getEmptyInfo(ToolNewSearchActivity activity) {
        return activity.emptyInfo;
    }

    public class EmojiInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Matches the two listed surrogate-pair ranges and the U+2600 to U+27FF symbol range.
            String disallowedRegex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";

            Pattern pattern = Pattern.compile(disallowedRegex, Pattern.CASE_INSENSITIVE
                    | Pattern.UNICODE_CASE);

            Matcher matcher = pattern.matcher(source);
            // Returning "" rejects the whole inserted chunk, not only the matching character:
            // pasting "ab" followed by U+2600 inserts nothing, while returning null keeps the
            // input as typed.
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    }


    @Override
    public void initData() {
        // Needs searchInput to be already found by initView, since it is only assigned there.
        this.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a request, so typing "abc" sends three; only the response whose
                // term still equals keyword reaches the list.
                keyword = editable.toString();
                // Empty text only clears the adapter; statusLayout and emptyInfo keep whatever
                // visibility the last result gave them.
                if (TextUtils.isEmpty(keyword)) {
                    getAdapter(ToolNewSearchActivity.this).clearData();
                } else {
                    refreshSearch(ToolNewSearchActivity.this);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tool_new_search_activity;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        MMKV mmkv = MMKV.defaultMMKV();
        // Only language has a fallback ("1"); key, time and uid are read without defaults and
        // concatenated as returned.
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String timeUnix = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        startTime = System.currentTimeMillis();
        queryParams = "?version=1&language=" + language + "&key=" + key + "&time=" + timeUnix
                + "&uid=" + uid;
        //搜索栏布局
        this.searchInput = findViewById(R.id.et_study_search);
        this.backgroundLayout = findViewById(R.id.ll_bg);
        this.searchButton = findViewById(R.id.tv_search);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.backButton = findViewById(R.id.iv_back);
        this.topLayout = findViewById(R.id.ll_top);
        this.emptyInfo = findViewById(R.id.tv_null_info);
        this.statusLayout = findViewById(R.id.sl_status_hint);
        this.searchInput.setFocusable(true);
        this.searchInput.setFocusableInTouchMode(true);
        this.searchInput.requestFocus();
        // setFilters replaces the whole filter array, so any filters declared in the layout are
        // dropped in favour of the emoji filter alone.
        this.searchInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard right away, and the window mode below keeps it shown when the
        // screen opens.
        inputMethodManager.showSoftInput(this.searchInput, 0);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.backButton.setOnClickListener(view -> onBackClick(view));
        initRecycler();
        // Only type "1" keeps the layout's own background; every other type, including a missing
        // extra, uses the tool background.
        if (!"1".equals(type)) {
            this.backgroundLayout.setBackgroundResource(R.mipmap.tool_grild_bg);
        }
    }

    private void initRecycler() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchToolAdapter2(this, type);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // Login is checked before anything else, so a guest only ever reaches the one-click
            // login and never a dialog or tool.
            if (!AppUtils.isLoggedIn()) {
                OneLoginHelper.startOneLogin(this);
                return;
            }
            // useFlag "1" is the used-up branch: visibility 8 (View.GONE) hides ll_zs and tv_go,
            // leaving only upgrade, share and close. accessType values other than "1", "2" and "3"
            // do nothing here.
            if ("1".equals(adapter.getItem(position).getUseFlag())) {
                if ("1".equals(adapter.getItem(position).getAccessType())) {
                    showFreeDialog(position, "免费使用已结束", 8);
                }
                else if ("2".equals(adapter.getItem(position).getAccessType())) {
                    showVipDialog(adapter.getItem(position).getToolType());
                }
                else if ("3".equals(adapter.getItem(position).getAccessType())) {
                    openItem(position);
                }
            }
            else {
                // When isNotFreeMember is false, the dialog is chosen by accessType, and
                // visibility 0 (View.VISIBLE) shows tv_go so the free tool can still be opened.
                // When it is true, the item opens whatever its accessType.
                if (!AppUtils.isNotFreeMember()) {
                    if ("1".equals(adapter.getItem(position).getAccessType())) {
                        showFreeDialog(position, "您正在免费使用阶段", 0);
                    }
                    else if ("2".equals(adapter.getItem(position).getAccessType())) {
                        showVipDialog(adapter.getItem(position).getToolType());
                    }
                    else if ("3".equals(adapter.getItem(position).getAccessType())) {
                        openItem(position);
                    }
                } else {
                    openItem(position);
                }
            }
        });

        this.recyclerView.setAdapter(adapter);
    }

    private void showFreeDialog(int position, String text, int visibleType) {
        // visibleType goes straight to setVisibility for ll_zs and tv_go. Count and end time are
        // read from the item at position and shown with "次" and "至" around them. The key listener
        // returns false, so the dialog does not consume key events.
        new BaseDialog.DialogBuilder<>(this).setContentView(R.layout.cs_ts_dialog).setAnimStyle(DialogStyles.DEFAULT_ANIM).setVisibility(R.id.ll_zs, visibleType).setVisibility(R.id.tv_go, visibleType).setText(R.id.tv_title, text).setText(R.id.tv_cs, adapter.getItem(position).getFreeCount() + "次").setText(R.id.tv_time, "至" + adapter.getItem(position).getEndTime()).setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, view) -> dialog.dismiss()).setOnClickListener(R.id.btn_dialog_update, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> openUpgradePage(dialog, button)).setOnClickListener(R.id.btn_dialog_share, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> openPromotionPage(dialog, button)).setOnClickListener(R.id.tv_go, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> onDialogGoClick(position, dialog, view)).setOnKeyListener((dialog, event) -> {
            return false;
        }).show();
    }

    private void openUpgradePage(BaseDialog dialog, Button button) {
        // Builds the same URL as openMembershipPage, the member page with queryParams and
        // "&type=up".
        BrowserActivity.start(this, ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
        dialog.dismiss();
    }

    private void openPromotionPage(BaseDialog dialog, Button button) {
        BrowserActivity.start(this, ApiConfig.getHostUrl() + "/appother/promotion/index.html" + queryParams);
        dialog.dismiss();
    }

    /**
     * Compared with openItem: native screens get no "type" extra, InsuredHelper URLs are not
     * special-cased, toolTypes 37 to 39 open nothing, and the search screen stays open. Only the
     * dialog is dismissed.
     */
    private void onDialogGoClick(int position, BaseDialog dialog, TextView view) {
        if ("1".equals(adapter.getItem(position).getLinkType())) {
            if (adapter.getItem(position).getUrl().contains("communication")) {
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", adapter.getItem(position).getName());
                intent.putExtra("url", adapter.getItem(position).getUrl());
                startActivity(intent);
            } else {
                BrowserActivity.start(this, adapter.getItem(position).getUrl() + queryParams);
            }
        } else if ("1".equals(adapter.getItem(position).getToolType())) {
            startActivity(CompanyInfoActivity.class);//我的企业
        } else if ("2".equals(adapter.getItem(position).getToolType())) {
            startActivity(InsuranceInfoActivity.class);//我的保险
        } else if ("3".equals(adapter.getItem(position).getToolType())) {
            startActivity(MyNotepadActivity.class);//我的记事本
        }
        // Statistics are sent even when no branch above matched.
        HttpStatisticsRequestUtils.start(this, "01", adapter.getItem(position).getToolType(), "01", adapter.getItem(position).getToolType());
        dialog.dismiss();
    }

    private void showVipDialog(String id) {
        // id is the item's toolType; only the package-pay button uses it, via goToPackagePay.
        new BaseDialog.DialogBuilder<>(this).setContentView(R.layout.vip_tool_dialog).setAnimStyle(DialogStyles.DEFAULT_ANIM).setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, view) -> dialog.dismiss()).setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> openMembershipPage(dialog, button)).setOnClickListener(R.id.btn_dialog_ry_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> openMemberMall(dialog, button)).setOnClickListener(R.id.btn_dialog_tc_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> goToPackagePay(id, dialog, button)).setOnKeyListener((dialog, event) -> {
            return false;
        }).show();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openMembershipPage(BaseDialog dialog, Button button) {
        BrowserActivity.start(this, ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
        dialog.dismiss();
    }

    private void openMemberMall(BaseDialog dialog, Button button) {
        startActivity(MemberMallActivity.class);
        dialog.dismiss();
    }

    private void goToPackagePay(String id, BaseDialog dialog, Button button) {
        Intent intent = new Intent(this, ToolPackagePayActivity.class);
        // ToolPackagePayActivity reads this "id" extra both to request prices and as the "order"
        // it forwards to payment.
        intent.putExtra("id", id);
        startActivity(intent);
        dialog.dismiss();
    }

    private void openItem(int position) {
        if ("1".equals(adapter.getItem(position).getLinkType())) {
            // URLs containing "communication" or "InsuredHelper" open in RightIconWebViewActivity
            // with name and raw url; other links go to BrowserActivity with queryParams
            // concatenated directly onto the URL.
            if (adapter.getItem(position).getUrl().contains("communication")) {
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", adapter.getItem(position).getName());
                intent.putExtra("url", adapter.getItem(position).getUrl());
                startActivity(intent);
            } else if (adapter.getItem(position).getUrl().contains("InsuredHelper")) {
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", adapter.getItem(position).getName());
                intent.putExtra("url", adapter.getItem(position).getUrl());
                startActivity(intent);
            } else {
                BrowserActivity.start(this, adapter.getItem(position).getUrl() + queryParams);
            }
        } else if ("1".equals(adapter.getItem(position).getToolType())) {//我的企业
            Intent intent = new Intent(this, CompanyInfoActivity.class);
            intent.putExtra("type", adapter.getItem(position).getToolType());
            startActivity(intent);
        } else if ("2".equals(adapter.getItem(position).getToolType())) {//我的保险
            Intent intent = new Intent(this, InsuranceInfoActivity.class);
            intent.putExtra("type", adapter.getItem(position).getToolType());
            startActivity(intent);
        } else if ("3".equals(adapter.getItem(position).getToolType())) {//我的记事本
            Intent intent = new Intent(this, MyNotepadActivity.class);
            intent.putExtra("type", adapter.getItem(position).getToolType());
            startActivity(intent);
        } else if ("37".equals(adapter.getItem(position).getToolType())) {//新版每日自检
            Intent intent = new Intent(this, NewDailyCheckActivity.class);
            intent.putExtra("type", adapter.getItem(position).getToolType());
            startActivity(intent);
        } else if ("38".equals(adapter.getItem(position).getToolType())) {//科普天天来
            Intent intent = new Intent(this, ScienceDailyActivity.class);
            intent.putExtra("type", adapter.getItem(position).getToolType());
            startActivity(intent);
        } else if ("39".equals(adapter.getItem(position).getToolType())) {
            startActivity(AnswerSignActivity.class);
        }
        // Statistics and finish run after every branch, so the search screen closes even when
        // nothing was opened.
        HttpStatisticsRequestUtils.start(this, "01", adapter.getItem(position).getToolType(), "01", adapter.getItem(position).getToolType());
        finish();
    }

    private void loadSearchResult() {
        // Clearing before the request leaves the list empty while it is pending, and it stays
        // empty if the response is stale or has no items.
        adapter.clearData();
        // Captures the term at request time so onSucceed can tell whether keyword has since
        // changed.
        final String term = keyword;
        EasyHttp.get(this).api(new SearchToolByKeywordRequest().setKeyword(term)).request(new HttpCallback<ApiResponse<HomeSearchBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<HomeSearchBean> result) {
                // A response for a term that is no longer the current one is ignored.
                if (!TextUtils.equals(term, keyword)) {
                    return;
                }
                // An empty list hides statusLayout and shows emptyInfo; a non-empty one reverses
                // both and hands the list to the adapter.
                if (result.getData().getList().isEmpty()) {
                    getStatusLayout(ToolNewSearchActivity.this).setVisibility(View.GONE);
                    getEmptyInfo(ToolNewSearchActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getStatusLayout(ToolNewSearchActivity.this).setVisibility(View.VISIBLE);
                    getEmptyInfo(ToolNewSearchActivity.this).setVisibility(View.GONE);
                    getAdapter(ToolNewSearchActivity.this).setData(result.getData().getList());
                }

            }
        });
    }

    /**
     * The PageStateView methods below all delegate to StateViews with this activity; this getter
     * supplies the layout they work on.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showEmptyView(Drawable imgRes, CharSequence tips, View.OnClickListener onRetryListener) {
        StateViews.showEmptyView(this, imgRes, tips, onRetryListener);
    }

    @Override
    public void setReloadListener(View.OnClickListener onRetryListener) {
        StateViews.setReloadListener(this, onRetryListener);
    }

    @Override
    public void showEmptyIcon(int drawableId) {
        StateViews.showEmptyIcon(this, drawableId);
    }

    @Override
    public void showRetryView(int drawableId, int tipsId, View.OnClickListener onRetryListener) {
        StateViews.showRetryView(this, drawableId, tipsId, onRetryListener);
    }

    @Override
    public void hideLoading() {
        StateViews.hideLoading(this);
    }

    @Override
    public void restoreStatus() {
        StateViews.restoreStatus(this);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base class chooses for the status bar font.
        return !super.isStatusBarDarkFont();
    }
}
