/*
 * Shows a subject's HTML instructions, loaded by SubjectInfoRequest for the "id" extra. After the
 * user confirms a warning dialog, it starts OnlineExamActivity and closes itself. The loaded
 * subject title is kept in content and becomes the "id" extra of the exam screen, while "order" is
 * passed on unchanged.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SubjectInfoRequest;
import app.model.SubjectResponse;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ExamRichTextActivity extends BaseActivity {
    private TitleBar titleBar;
    private WebView webView;
    private TextView goButton;
    /**
     * Stays null until loadContent succeeds, so confirming before then passes a null id.
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.exam_rich_text_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        goButton = findViewById(R.id.tv_go);

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog warns the user not to leave the exam screen midway. The cancel
                // callback is empty, so only confirm moves on.
                new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                        .setTitle("提醒")
                        .setMessage("请勿中途离开考试界面，避免退出考试系统")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                Intent intent = new Intent(ExamRichTextActivity.this, OnlineExamActivity.class);
                                intent.putExtra("id", content);
                                intent.putExtra("order", getStringExtra("order"));
                                startActivity(intent);

                                // finish after startActivity removes this screen from the back
                                // stack, so leaving the exam does not return to these
                                // instructions.
                                finish();

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        loadContent();
    }

    private void loadContent() {
        EasyHttp.get(this)
                .api(new SubjectInfoRequest().setId(getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<SubjectResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<SubjectResponse> data) {
                        content = data.getData().getSubjectVO().getTitle();
                        // Renders the content through HtmlUtils.format with no base URL, as
                        // ElectronicCardActivity does.
                        webView.loadDataWithBaseURL(null, HtmlUtils.format(data.getData().getSubjectVO().getContent()), "text/html", "utf-8", null);
                    }
                });
    }
}
