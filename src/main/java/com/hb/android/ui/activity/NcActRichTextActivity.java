package com.hb.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import e.i.c.o;
import app.module.main.common.BaseActivity;
import app.module.main.http.image.ImageLoader;
import app.module.main.http.model.ApiResponse;
import app.api.request.ComPosterInfo;
import app.module.main.util.HtmlUtils;
import app.module.base.BaseDialog;
import app.module.base.action.DialogStyles;
import e.m.c.b_2;
import e.m.c.l.a_2;
import e.m.c.n.g_2;

public class NcActRichTextActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private TextView infoButton;

    /**
     * Each tap sends a new request for the poster of this screen's "id" extra.
     */
    private void showInfoDialog() {
        ((g_2) b_2.f(this).a(new ComPosterInfo()
                .setId(getStringParam("id"))))
                .s(new a_2<ApiResponse<o>>(this) {
                    @Override
                    public void M(ApiResponse<o> result) {
                        String imgUrl = result.getData().B("img").q();
                        String title = result.getData().B("title").q();
                        // The response fields read are "img", "title" and "infor", taken as named.
                        String info = result.getData().B("infor").q();

                        new BaseDialog.DialogBuilder<>(NcActRichTextActivity.this)
                                .setContentView(R.layout.ncact_dialog)
                                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                                .setText(R.id.tv_title, title)
                                .setText(R.id.tv_info, info)
                                .setOnBindListener(new BaseDialog.DialogBindListener() {
                                    @Override
                                    public void onBind(BaseDialog baseDialog) {
                                        ImageView view = baseDialog.findViewById(R.id.iv_img);
                                        ImageLoader.with(NcActRichTextActivity.this).load(imgUrl).into(view);
                                    }
                                })
                                .setOnClickListener(R.id.tv_cy, (dialog, targetView) -> dialog.dismiss())
                                .setOnKeyListener((dialog, event) -> false)
                                .show();
                    }
                });
    }

    private void onInfoClick(View view) {
        showInfoDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ncact_richtext_activity;
    }

    @Override
    public void initData() {
        titleBar.O(getIntent().getStringExtra("title"));
        // The intent keys are case-sensitive: "title" and "Content". There is no base URL, so the
        // HTML must not rely on relative paths.
        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(getIntent().getStringExtra("Content")), "text/html", "utf-8", null);
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webView);
        (infoButton = (TextView) findViewById(R.id.tv_cy)).setOnClickListener(view -> onInfoClick(view));
    }
}
