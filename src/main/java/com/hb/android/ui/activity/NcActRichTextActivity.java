/*
 * Shows a page whose title and HTML body come from the "title" and "Content" intent extras. The
 * body is run through HtmlUtils.toHtml and rendered in a WebView. The tv_cy button fetches poster
 * details for the "id" parameter and shows them in a dialog with an image, a title and a text. The
 * image is loaded only once the dialog's view is bound.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ComPosterInfo;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class NcActRichTextActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private TextView infoButton;

    /**
     * Reads "img", "title" and "infor" from the response's JSON. The dialog is built only after
     * the request succeeds.
     */
    private void showInfoDialog() {
        EasyHttp.get(this).api(new ComPosterInfo()
                .setId(getStringParam("id")))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        String imgUrl = result.getData().get("img").getAsString();
                        String title = result.getData().get("title").getAsString();
                        String info = result.getData().get("infor").getAsString();

                        new BaseDialog.DialogBuilder<>(NcActRichTextActivity.this)
                                .setContentView(R.layout.ncact_dialog)
                                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                                .setText(R.id.tv_title, title)
                                .setText(R.id.tv_info, info)
                                .setOnBindListener(new BaseDialog.DialogBindListener() {
                                    @Override
                                    public void onBind(BaseDialog baseDialog) {
                                        // The image view belongs to the dialog's layout, so it is
                                        // looked up and filled in onBind.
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

    /**
     * Each tap sends a new request and, on success, opens a new dialog.
     */
    private void onInfoClick(View view) {
        showInfoDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ncact_richtext_activity;
    }

    @Override
    public void initData() {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Loads the converted HTML as data with no base URL, in utf-8.
        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(getIntent().getStringExtra("Content")), "text/html", "utf-8", null);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        (infoButton = findViewById(R.id.tv_cy)).setOnClickListener(view -> onInfoClick(view));
    }
}
