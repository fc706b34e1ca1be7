/*
 * Previews the home-page changes passed in as six string parameters and submits them after the
 * user confirms. initData fills the preview: the background comes from one of three bundled images
 * or a loaded source, the avatar is shown with rounded corners, and the honours text is broken
 * into bullets. The save button opens a ConfirmDialog whose confirm goes through
 * SubmitConfirmListener and submitFromDialog to submitModify. On success, submitModify closes both
 * this screen and the edit screen.
 */
package com.hb.android.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberHomeUpdateRequest;
import app.ui.dialog.ConfirmDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 预览修改结果
 */
public final class MyViewHomeActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView bgImage;
    private ImageView avatarImage;
    private LinearLayoutCompat ryLayout;
    private TextView nameText;
    private TextView jdTitleText;
    private TextView titleText;
    private TextView ryText;
    private TextView saveButton;

    /**
     * The six preview values read in initData and sent unchanged by submitModify.
     */
    private String imageType;
    private String introduction;
    private String content;
    private String name;
    private String inShort;
    private String photo;

    /**
     * Entry point that lets the dialog's SubmitConfirmListener reach the private submit method.
     */
    public static void submitFromDialog(MyViewHomeActivity activity) {
        activity.submitModify();
    }

    /**
     * On success, finishes both MyHomeEditActivity.instance and this screen, so neither stays
     * open.
     */
    private void submitModify() {
        EasyHttp.post(this).api(new MemberHomeUpdateRequest()
                .setImagePhoto(imageType)
                .setIntroduction(introduction)
                .setContent(content)
                .setName(name)
                .setInShort(inShort)
                .setPhoto(photo)).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse<Void> result) {
                MyViewHomeActivity.this.toast("修改已提交,审核成功后将会更新");
                MyHomeEditActivity.instance.finish();
                MyViewHomeActivity.this.finish();
            }
        });
    }

    /**
     * The request is sent only through the dialog's confirm button; cancel sends nothing.
     */
    private void showTipDialog(View view) {
        new ConfirmDialog.ConfirmDialogBuilder(getContext())
                .setTitle("温馨提示")
                .setMessage("感谢您的用心填写，我们仅对内容的合规性审核，内容准确性和真实性引致后果由您承担。合规审核需时三天，审核通过后自动发布，请您安心等待。")
                .setConfirm("我已知晓并提交").setCancel(getString(R.string.common_cancel))
                .setListener(new SubmitConfirmListener(this))
                .show();
    }

    @Override
    public void initData() {
        imageType = getStringParam("imagePhoto");
        introduction = getStringParam("introduction");
        content = getStringParam("content");
        name = getStringParam("name");
        inShort = getStringParam("inShort");
        photo = getStringParam("photo");
        // Three fixed keys pick bundled backgrounds. Any other value is passed to ImageLoader as
        // an image source.
        if ("imageXk".equals(imageType)) {
            bgImage.setBackgroundResource(R.mipmap.info_xk);
        } else if ("imageXs".equals(imageType)) {
            bgImage.setBackgroundResource(R.mipmap.info_xs);
        } else if ("imageJg".equals(imageType)) {
            bgImage.setBackgroundResource(R.mipmap.info_jg);
        } else {
            ImageLoader.with(this).load(imageType).into(bgImage);
        }

        // Crops to fill, then rounds the corners by 10dp converted to pixels, for example 30px on
        // a density-3 screen.
        ImageLoader.with(this).load(photo)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics())))).into(avatarImage);
        // An empty content string hides the whole honours section.
        if ("".equals(content)) {
            ryLayout.setVisibility(View.GONE);
        } else {
            ryLayout.setVisibility(View.VISIBLE);
        }
        nameText.setText(name);
        jdTitleText.setText(inShort);
        titleText.setText(introduction);
        // Each "//" in content starts a new bullet, so "a//b" shows "· a", a blank line, then "·
        // b".
        ryText.setText("· " + content.replace("//", "\n\n· "));
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        bgImage = findViewById(R.id.iv_bg);
        avatarImage = findViewById(R.id.iv_avatar);
        ryLayout = findViewById(R.id.ll_ry);
        nameText = findViewById(R.id.tv_name);
        jdTitleText = findViewById(R.id.tv_jd_title);
        titleText = findViewById(R.id.tv_title);
        ryText = findViewById(R.id.tv_ry);
        (saveButton = findViewById(R.id.tv_save)).setOnClickListener((view) -> {
            showTipDialog(view);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_view_home_activity;
    }
}
