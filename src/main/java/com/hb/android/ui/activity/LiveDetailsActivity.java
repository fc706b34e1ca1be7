/*
 * Shows one live session's HTML description, looked up by the intent's "id". When the session
 * offers a promo code, the user can copy it before the session's URL opens in BrowserActivity.
 * initData calls loadDetail, which sends two requests together. LiveDetailsRequest fills the
 * WebView, stores the URL and shows or hides the promo view by codeStatus, while LiveCodeRequest2
 * stores the code and tip. Tapping the promo view calls showPromoCode, which fetches the code with
 * LiveCodeRequest and shows it in a dialog whose button copies it and opens the URL.
 */
package com.hb.android.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import app.model.LiveCodeBean;
import app.model.LiveCodeResult;
import app.model.LiveResult;
import com.hb.android.http.model.ApiResponse;
import app.api.request.LiveCodeRequest;
import app.api.request.LiveCodeRequest2;
import app.api.request.LiveDetailsRequest;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

/**
 * 直播详情页面
 */
public final class LiveDetailsActivity extends BaseActivity {

    private WebView webView;

    private TextView promoCodeView;//优惠码

    /**
     * Link from the detail answer, used by both paths that open BrowserActivity; null until that
     * answer arrives.
     */
    private String browserUrl;
    /**
     * Set by the LiveCodeRequest2 answer; the click handler reads it to decide whether to show the
     * tip first.
     */
    private String promoCode;
    private String promoTip;

    /**
     * Wraps a body fragment in a page whose viewport fits the device width and whose images
     * stretch to full width. For example, "<p>x</p>" becomes the head string, then "<p>x</p>",
     * then "</body></html>".
     */
    private String wrapHtml(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}" +
                "*{margin:0px;}" +
                "</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    private void showPromoCode(){
        EasyHttp.get(this).api(new LiveCodeRequest().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<LiveCodeResult>>(this){
                    @Override
                    public void onSucceed(ApiResponse<LiveCodeResult> data) {
                        String code = data.getData().getSchoolLiveCodeVO().getCode();
                        String tip = data.getData().getSchoolLiveCodeVO().getTip();
                        // A response code of 190 opens the browser right away; the dialog below is
                        // still built and shown in that case too.
                        if(data.getCode() == 190){
                            BrowserActivity.start(LiveDetailsActivity.this,browserUrl);
                        }
                        new BaseDialog.Builder<>(LiveDetailsActivity.this)
                                .setContentView(R.layout.code_dialog).setAnimStyle(DialogStyles.ANIM_STYLE)
                                .setText(R.id.tv_code, code)
                                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> copyPromoCode(code,dialog,button))
                                .show();
                    }

                    private void copyPromoCode(String code,BaseDialog dialog,Button button){
                        // The browser is started first, then the code goes to the clipboard as
                        // plain text labelled "Label", and a toast confirms the copy.
                        BrowserActivity.start(LiveDetailsActivity.this,browserUrl);
                        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", code);
                        cm.setPrimaryClip(mClipData);
                        LiveDetailsActivity.this.toast("已复制优惠码");
                    }
                });
    }

    private void loadDetail() {
        EasyHttp.get(this).api(new LiveDetailsRequest().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<LiveResult>>(this){

                    @Override
                    public void onSucceed(ApiResponse<LiveResult> data) {
                        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(data.getData().getSchoolLiveVO().getContent()),"text/html","utf-8",null);
                        browserUrl = data.getData().getSchoolLiveVO().getUrl();
                        // Only codeStatus "1" shows the promo view; any other value, including
                        // null, hides it.
                        if("1".equals(data.getData().getSchoolLiveVO().getCodeStatus())){
                            promoCodeView.setVisibility(View.VISIBLE);
                        }else{
                            promoCodeView.setVisibility(View.GONE);
                        }
                    }
                });
        // Sent right after the detail request; the two answers can arrive in either order.
        EasyHttp.get(this).api(new LiveCodeRequest2().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<LiveCodeBean>>(this){
                    @Override
                    public void onSucceed(ApiResponse<LiveCodeBean> data) {
                        promoTip = data.getData().getSchoolLiveCodeVO().getTip();
                        promoCode = data.getData().getSchoolLiveCodeVO().getCode();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_details_activity;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);

        promoCodeView = findViewById(R.id.tv_promo_code);
        promoCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored code first shows the stored tip in a confirm dialog whose
                // confirm fetches the code. Any other value, including null before
                // LiveCodeRequest2 answers, fetches at once.
                if("".equals(promoCode)){
                    ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage(promoTip)
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel));
                    builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            showPromoCode();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) { }

                    }).show();
                }else{
                    showPromoCode();
                }
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }
}
