/*
 * Collects an email address and submits it as a teacher or a student application, chosen by the
 * "type" extra. initView reads teacherType and wires the submit button, which rejects an empty
 * field with a toast and otherwise calls sendRequest. sendRequest posts ApplyTeacherByEmailRequest
 * with the email and teacherType when type is "1", and ApplyStudentByEmail with the email alone
 * for any other type. Both callbacks show the same error toast on failure and open
 * InfoSubmitSuccessActivity on success.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;

import com.hb.android.app.BaseActivity;
import app.api.request.ApplyStudentByEmail;
import app.api.request.ApplyTeacherByEmailRequest;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *    desc   : 投递邮箱填写页
 */
public final class SendEmailActivity extends BaseActivity {

    private TextView      submitButton;
    private ClearEditText emailEdit;

    /**
     * Read once in initView and sent only with the teacher request.
     */
    private String teacherType;

    @Override
    public int getLayoutId() {
        return R.layout.send_email_activity;
    }

    @Override
    public void initView() {
        teacherType = getIntent().getStringExtra("teacherType");
        emailEdit = findViewById(R.id.et_email);
        submitButton = findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected; whitespace passes and is sent as typed.
                if ("".equals(emailEdit.getText().toString())) {
                    SendEmailActivity.this.toast("邮箱不能为空");
                } else {
                    sendRequest();
                }
            }
        });
    }

    @Override
    public void initData() {}

    private void sendRequest() {
        // Only "1" selects the teacher request; every other value goes to the student branch.
        if (getIntent().getStringExtra("type").equals("1")) {
            EasyHttp.post(this)
                    .api(new ApplyTeacherByEmailRequest()
                            .setSendEmail(emailEdit.getText().toString())
                            .setType(teacherType))
                    .request(new HttpCallback<ApiResponse<String>>(this) {
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            SendEmailActivity.this.toast("请求错误");
                        }

                        @Override
                        public void onSucceed(ApiResponse<String> result) {
                            // This activity is not finished here, so it stays on the back stack
                            // beneath the success screen.
                            SendEmailActivity.this.startActivity(InfoSubmitSuccessActivity.class);
                        }
                    });
        } else {
            EasyHttp.post(this)
                    .api(new ApplyStudentByEmail()
                            .setSendEmail(emailEdit.getText().toString()))
                    .request(new HttpCallback<ApiResponse<String>>(this) {
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            SendEmailActivity.this.toast("请求错误");
                        }

                        @Override
                        public void onSucceed(ApiResponse<String> result) {
                            SendEmailActivity.this.startActivity(InfoSubmitSuccessActivity.class);
                        }
                    });
        }


    }
}
