/*
 * Shows a member's home page, either the user's own or another member's, and lets the user edit
 * it, open the saved-picture page or share it. initData decides whose page to show (targetId, from
 * the "id" extra or the stored "uid") and which kind (homeType, from the "type" extra), and builds
 * the share query. It uses editText and titleBar, so initView must run before it. Each onResume
 * calls loadData. Its callback sets which controls are visible from the no-data and audit flags,
 * loads images, fills the texts and stores avatarUrl, userName and displayName. onRightClick reads
 * those stored values for the share dialog, so they hold values only after a response has arrived.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberHomeInfoRequest;
import app.model.MemberHomeResult;
import com.hb.android.ui.dialog.ShareDialog;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

/**
 * 我的主页
 */
public final class MyHomeActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView backgroundImage, avatarImage, teacherAvatar;
    private TextView nameText, editText, titleText, introText,
            jdTitleText, emptyText, addText, teacherNameText, teacherTitleText,
            teacherExperienceText, payVipText;
    private LinearLayoutCompat introLayout, teacherLayout, emptyLayout, bannerLayout;
    /**
     * targetId is the member whose page is loaded and passed to the edit and picture pages.
     * shareQuery is the query string appended to the share URL.
     */
    private String targetId, shareQuery, homeType, avatarUrl, userName, displayName;

    @Override
    public int getLayoutId() {
        return R.layout.my_home_activity;
    }


    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The language defaults to "1" when nothing is stored.
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        // The timestamp is taken once here, so every share from this screen instance carries the
        // same timeStamp. shareMemberId is always the stored "uid", even on another member's page.
        shareQuery = "?version=1&language=" + language + "&shareMemberId=" + mmkv.decodeString("uid") + "&timeStamp=" + System.currentTimeMillis();
        //获取主页类型
        homeType = getString("type");
        //判断是否显示我的主页右侧按钮
        if ("2".equals(homeType)) {
            // Type "2" hides the edit entry and the share icon. Other types show the share icon,
            // which onRightClick answers. Later responses may hide the icon again, but loadData
            // never sets it back.
            editText.setVisibility(View.GONE);
            titleBar.setRightIcon(null);
        } else {
            titleBar.setRightIcon(R.drawable.share_ic);
        }

        // An empty or missing "id" extra means the user's own page, so the stored "uid" is used.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            targetId = mmkv.decodeString("uid");
        } else {
            targetId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        backgroundImage = findViewById(R.id.iv_bg);
        avatarImage = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        editText = findViewById(R.id.tv_edit);
        titleText = findViewById(R.id.tv_title);
        jdTitleText = findViewById(R.id.tv_jd_title);
        introText = findViewById(R.id.tv_ry);
        introLayout = findViewById(R.id.ll_ry);
        teacherLayout = findViewById(R.id.ll_ds);
        emptyLayout = findViewById(R.id.ll_null);
        emptyText = findViewById(R.id.tv_null);
        addText = findViewById(R.id.tv_add);
        teacherAvatar = findViewById(R.id.iv_ds_avatar);
        teacherNameText = findViewById(R.id.tv_ds_name);
        teacherTitleText = findViewById(R.id.tv_ds_title);
        teacherExperienceText = findViewById(R.id.tv_ds_jy);
        payVipText = findViewById(R.id.tv_pay_vip);
        bannerLayout = findViewById(R.id.ll_hb);

        // The edit button and the add button both open MyHomeEditActivity with the same id, so
        // adding on the empty page and editing go through one screen.
        editText.setOnClickListener(v -> openEditActivity(v));
        bannerLayout.setOnClickListener(v -> openPictureActivity(v));
        addText.setOnClickListener(v -> openAddActivity(v));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes saved in the edit screen appear on return.
        loadData();
    }

    /**
     * 开启修改界面
     */
    private void openEditActivity(View v) {
        Intent intent = new Intent(this, MyHomeEditActivity.class);
        intent.putExtra("id", targetId);
        startActivity(intent);
    }

    /**
     * 开启保存主页图片页面
     */
    private void openPictureActivity(View v) {
        Intent intent = new Intent(getContext(), SaveHomePictureActivity.class);
        intent.putExtra("id", targetId);
        intent.putExtra("type", homeType);
        startActivity(intent);
    }

    /**
     * 开启添加页面
     */
    private void openAddActivity(View v) {
        Intent intent = new Intent(this, MyHomeEditActivity.class);
        intent.putExtra("id", targetId);
        startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        EasyHttp.get(this)
                .api(new MemberHomeInfoRequest().setId(targetId).setType(homeType))
                .request(new HttpCallback<ApiResponse<MemberHomeResult>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<MemberHomeResult> data) {
                        // NoData "1" shows the add panel and hides the edit button. Otherwise
                        // auditStatus picks one of three states. "1" shows payVipText and hides
                        // the banner, the edit button and the share icon. "2" shows the same view
                        // with a resubmit message and a failure background. Any other value shows
                        // the banner and hides payVipText. In the last two states the edit button
                        // appears only when homeType is not "2".
                        if ("1".equals(data.getData().getMemberHomeVO().getNoData())) {
                            //显示【添加】页面
                            emptyLayout.setVisibility(View.VISIBLE);
                            //隐藏右侧编辑按钮
                            editText.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            if ("1".equals(data.getData().getMemberHomeVO().getAuditStatus())) {
                                editText.setVisibility(View.GONE);
                                payVipText.setVisibility(View.VISIBLE);
                                bannerLayout.setVisibility(View.GONE);
                                titleBar.setRightIcon(null);
                            } else if ("2".equals(data.getData().getMemberHomeVO().getAuditStatus())) {
                                //审核失败
                                editText.setVisibility("2".equals(homeType) ? View.GONE : View.VISIBLE);
                                titleBar.setRightIcon(null);
                                bannerLayout.setVisibility(View.GONE);
                                payVipText.setVisibility(View.VISIBLE);
                                payVipText.setText("审核失败，请重新提交资料");
                                payVipText.setBackgroundResource(R.drawable.no_bg);
                            } else {
                                bannerLayout.setVisibility(View.VISIBLE);
                                editText.setVisibility("2".equals(homeType) ? View.GONE : View.VISIBLE);
                                payVipText.setVisibility(View.GONE);
                            }
                        }

                        String bgImage = data.getData().getMemberHomeVO().getBackgroundImage();

                        // The three named keys map to images bundled with the app and are set as
                        // the view background. Any other value is treated as an image address and
                        // loaded into the view by ImageLoader.
                        if ("imageXk".equals(bgImage)) {
                            backgroundImage.setBackgroundResource(R.mipmap.info_xk);
                        } else if ("imageXs".equals(bgImage)) {
                            backgroundImage.setBackgroundResource(R.mipmap.info_xs);
                        } else if ("imageJg".equals(bgImage)) {
                            backgroundImage.setBackgroundResource(R.mipmap.info_jg);
                        }else {
                            ImageLoader.with(MyHomeActivity.this).load(bgImage).into(backgroundImage);
                        }

                        // avatarUrl and userName are kept for the share dialog. The avatar is then
                        // center-cropped and rounded with a 10 dp radius converted to pixels for
                        // the screen, for example 30 px at a density of 3.0.
                        avatarUrl=data.getData().getMemberHomeVO().getAvatar();
                        userName=data.getData().getMemberHomeVO().getName();

                        //设置头像
                        ImageLoader.with(MyHomeActivity.this)
                                .load(avatarUrl)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                .into(avatarImage);
                        //设置用户名
                        nameText.setText(userName);

                        // displayName prefers jdTitle and falls back to title, and it becomes the
                        // share description. Both titles are still shown in their own views.
                        if (!TextUtils.isEmpty(data.getData().getMemberHomeVO().getJdTitle())) {
                            displayName=data.getData().getMemberHomeVO().getJdTitle();
                        } else {
                            displayName=data.getData().getMemberHomeVO().getTitle();
                        }
                        jdTitleText.setText(data.getData().getMemberHomeVO().getJdTitle());
                        titleText.setText(data.getData().getMemberHomeVO().getTitle());

                        String ry = data.getData().getMemberHomeVO().getHonor();
                        if (TextUtils.isEmpty(ry)) {
                            introLayout.setVisibility(View.GONE);
                        } else {
                            introLayout.setVisibility(View.VISIBLE);
                        }
                        // Honor text uses "//" to separate items, and each item gets a bullet:
                        // "A//B" becomes "· A", a blank line, then "· B". A null honor counts as
                        // empty, which hides introLayout, and the view then holds just "· ".
                        introText.setText("· " + (ry == null ? "" : ry).replace("//", "\n\n· "));

                        // A non-empty teacherId shows the teacher block. The teacher's post and
                        // title go on two lines of one view.
                        if (data.getData().getMemberHomeVO().getTeacherId().isEmpty()) {
                            teacherLayout.setVisibility(View.GONE);
                        } else {
                            teacherLayout.setVisibility(View.VISIBLE);
                            //设置头像
                            ImageLoader.with(MyHomeActivity.this)
                                    .load(data.getData().getMemberHomeVO().getTeacherAvatar())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                    .into(teacherAvatar);
                            //昵称
                            teacherNameText.setText(data.getData().getMemberHomeVO().getTeacherName());
                            //讲师职务
                            teacherTitleText.setText(data.getData().getMemberHomeVO().getTeacherPost() + "\n" + data.getData().getMemberHomeVO().getTeacherTitle());
                            //从业经验
                            teacherExperienceText.setText(data.getData().getMemberHomeVO().getTeacherExperience());
                        }
                    }
                });
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The dialog receives targetId and homeType. The link itself is the host URL plus the
        // fixed homePage.html path and shareQuery, and the same avatar URL serves as both logo and
        // image. Each outcome ends in a toast, and the error case shows the throwable's message.
        new ShareDialog.Builder(this, targetId, homeType)
                .setShareTitle(userName)
                .setShareDescription(displayName)
                .setShareLogo(avatarUrl)
                .setShareImage(avatarUrl)
                .setShareUrl(ApiConfig.getHostUrl() + "/appother/mineH5/homePage.html" + shareQuery)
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
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                })
                .show();
    }
}
