/*
 * Offers three ways to apply: file upload, email or filling in a form. Each way opens its own
 * screen, forwarding the incoming "type" extra and the "teacherType" extra. The title and the hint
 * text are set in code in initData.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;

public final class TutorApplicationActivity extends BaseActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private TextView methodText;
    private LinearLayoutCompat fileLayout;
    private LinearLayoutCompat mailLayout;
    private LinearLayoutCompat infoLayout;
    /**
     * Read from the launching intent and possibly null; for example, TraineeCenterActivity starts
     * this screen with only "type", so null is forwarded then.
     */
    private String teacherType;

    @Override
    public int getLayoutId() {
        return R.layout.tutor_application_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        methodText = findViewById(R.id.tv_method);
        fileLayout = findViewById(R.id.ll_file);
        mailLayout = findViewById(R.id.ll_mail);
        infoLayout = findViewById(R.id.ll_info);
        // Routes taps on all three option layouts to this activity's onClick.
        setOnClickListener(fileLayout,mailLayout,infoLayout);
    }

    @Override
    public void initData() {
        teacherType = getIntent().getStringExtra("teacherType");
        titleBar.setTitle("申请");
        methodText.setText("选择一种申请方式");
    }

    @Override
    public void onClick(View v) {

        // The tapped view is identified by reference, so each branch fires only for its own
        // layout.
        if(v==fileLayout){
            Intent intent = new Intent(TutorApplicationActivity.this, FileUploadActivity.class);
            // "type" is re-read from the launching intent at click time and passed on unchanged.
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("teacherType",teacherType);
            startActivity(intent);
        }

        if(v==mailLayout){
            Intent intent = new Intent(TutorApplicationActivity.this, SendEmailActivity.class);
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("teacherType",teacherType);
            startActivity(intent);
        }

        if(v==infoLayout){
            Intent intent = new Intent(TutorApplicationActivity.this, FillInfoActivity.class);
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("teacherType",teacherType);
            startActivity(intent);
        }

    }
}
