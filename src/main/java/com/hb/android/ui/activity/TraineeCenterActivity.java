/*
 * Student home screen with an avatar, name and member label, an upgrade button and a list of
 * entries that open other screens. initView builds the member-page URL query from MMKV values and
 * wires the upgrade button. initData prepares the list's adapter. Each onResume fetches the
 * student home data, and the callback fills the header and attaches the adapter. The upgrade
 * button opens TutorApplicationActivity with type "2" when AppUtils.isNotFreeMember() is true, and
 * otherwise shows a dialog leading to the member web page.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MyStudentHomeRequest;
import app.model.StudentHome;
import app.ui.adapter.TraineeCenterAdapter;
import app.util.AppUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class TraineeCenterActivity extends BaseActivity{

    private ImageView headImage;
    private TextView nameText;
    private TextView vipText;
    private AppCompatTextView updateVipView;
    private RecyclerView recyclerView;
    private TextView moreText;

    private TraineeCenterAdapter adapter;
    /**
     * An empty placeholder handed to the adapter before any server data exists; it is replaced
     * through setTraineeCenterBean in the callback.
     */
    private StudentHome model = new StudentHome();

    /**
     * Built once in initView, so timeStamp records when the screen was created, not when the
     * dialog is opened.
     */
    private String urlParams;

    @Override
    public int getLayoutId() {
        return R.layout.trainee_activity;
    }

    @Override
    public void initView() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The language defaults to "1" when nothing is stored; key, time and uid are read without
        // defaults.
        urlParams = "?version=1" +
                "&language=" + mmkv.decodeString("language", "1") +
                "&key=" + mmkv.decodeString("key") +
                "&time=" + mmkv.decodeString("time") +
                "&uid=" + mmkv.decodeString("uid") +
                "&timeStamp=" + System.currentTimeMillis();
        headImage = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.tv_name);
        vipText = findViewById(R.id.iv_vip);
        updateVipView = findViewById(R.id.tv_update_vip);
        recyclerView = findViewById(R.id.mRecyclerView);
        moreText = findViewById(R.id.tv_more);

        updateVipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Callers passing this check go straight to the application screen, and everyone
                // else is shown the membership dialog instead.
                if(AppUtils.isNotFreeMember()){
                    Intent intent = new Intent(TraineeCenterActivity.this, TutorApplicationActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }else{
                    showVipDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header after returning from other screens such
        // as the application flow.
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        EasyHttp.get(this)
                .api(new MyStudentHomeRequest())
                .request(new HttpCallback<ApiResponse<StudentHome>>(this) {
            @Override
            public void onSucceed(ApiResponse<StudentHome> data) {
                ImageLoader.with(getContext())
                        .load(data.getData().getUserInfo().getAvatar())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))))
                        .into(headImage);
                // An empty or missing name shows a prompt to set one instead of a blank label.
                if(TextUtils.isEmpty(data.getData().getUserInfo().getName()))
                {
                    nameText.setText("请设置姓名");
                }else{
                    nameText.setText(data.getData().getUserInfo().getName());
                }

                // For memberType "1" the upgrade button's final visibility depends only on
                // canUpgrade being "1". Any other member type gets the other label and always
                // hides the button.
                if("1".equals(data.getData().getUserInfo().getMemberType())){
                    vipText.setText(R.string.ptxy);
                    updateVipView.setVisibility(View.VISIBLE);
                    if("1".equals(data.getData().getUserInfo().getCanUpgrade())){
                        updateVipView.setVisibility(View.VISIBLE);
                    }else{
                        updateVipView.setVisibility(View.GONE);
                    }
                }else{
                    vipText.setText(R.string.yxxy);
                    updateVipView.setVisibility(View.GONE);
                }

                // The adapter is attached to the RecyclerView only here, so the list stays empty
                // until the first successful response, and it is re-set on each resume.
                adapter.setTraineeCenterBean(data.getData());
                recyclerView.setAdapter(adapter);
            }
        });

    }

    /**
     * 初始化
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadUserInfo's callback runs, because that callback uses
        // it unguarded.
        adapter = new TraineeCenterAdapter(this, model);
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> onItemClick(recyclerView1, itemView, position));
    }

    /**
     * 条目点击
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Positions 0–4 map to fixed screens, so this order must match the adapter's rows; other
        // positions do nothing.
        switch (position){
            case 0:
                startActivity(CoursesPurchasedActivity.class);
                break;
            case 1:
                startActivity(RegisteredActivity.class);
                break;
            case 2:
                startActivity(RecommendActivity.class);
                break;
            case 3:
                startActivity(FavoritesActivity.class);
                break;
            case 4:
                startActivity(LearningRecordActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 显示会员dialog
     */
    private void showVipDialog() {
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, button) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> {
                    openMemberPage(dialog, button);
                })
                .setOnKeyListener((dialog, event) -> {
                    return false;
                })
                .show();
    }

    /**
     * 打开会员页
     */
    private void openMemberPage(BaseDialog dialog, Button button) {
        // Appends "&type=up" to the stored query and closes the dialog after starting the browser.
        BrowserActivity.start(this, ApiConfig.getHostUrl()+"/appother/member/indexNew.html" + urlParams+"&type=up");
        dialog.dismiss();
    }
}
