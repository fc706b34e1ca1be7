/*
 * Profile screen for a service provider: it fetches their details through ServicesTypeListRequest,
 * shows avatar, name, contacts and a membership badge, and routes taps to web pages, the order
 * list, the expert list or a status toggle. initData runs before any tap can be handled; it builds
 * queryParams from values stored in MMKV and records loadTime, and both are appended to every web
 * URL built in onClick. The success callback stores expertId and vipLevel, which decide the
 * visible controls and what the expert-order URL carries.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.view.SwitchButton;
import com.tencent.mmkv.MMKV;

import app.api.request.ChangeExpertStartRequest;
import app.api.request.ServicesTypeListRequest;
import app.model.ServiceProviderBean;
import com.hb.android.http.glide.ImageLoader;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ProfessionalServiceActivity extends BaseActivity
        implements View.OnClickListener{

    private ImageView headView;
    private TextView nameView;
    private ImageView typeView;
    private TextView hbZkView;
    private TextView wechatView;
    private TextView phoneView;
    private TextView emailView;
    private SettingBar orderBar;
    private SettingBar zkBar;
    private SettingBar onlineBar;
    private SettingBar sceneBar;
    private SettingBar customBar;
    private SettingBar advisoryBar;
    private LinearLayoutCompat switchLayout;
    private SwitchButton findSwitch;

    /**
     * Built once in initData as "?version=1&language=…&key=…&time=…&uid=…"; each web link appends
     * "&timeStamp=" and loadTime after it.
     */
    private String queryParams;
    /**
     * Milliseconds captured when loading starts and reused as timeStamp for every page opened from
     * this visit, so all links share one value.
     */
    private long loadTime;
    /**
     * Set from the service response; a tap on the expert-order link before the response arrives
     * concatenates the text "null" into the URL.
     */
    private String expertId;

    /**
     * Expert state from the response; "1" selects the expert layout.
     */
    private String vipLevel;

    @Override
    public int getLayoutId() {
        return R.layout.professional_service_activity;
    }

    @Override
    public void initView() {
        switchLayout = findViewById(R.id.ll_switch);
        findSwitch = findViewById(R.id.sb_find_switch);
        orderBar = findViewById(R.id.sb_order);
        headView = findViewById(R.id.iv_head);
        nameView = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.iv_type);
        hbZkView = findViewById(R.id.tv_hb_zk);
        wechatView = findViewById(R.id.tv_wx);
        phoneView = findViewById(R.id.tv_phone);
        emailView = findViewById(R.id.tv_email);
        zkBar = findViewById(R.id.sb_zk);

        onlineBar = findViewById(R.id.sb_yc);
        sceneBar = findViewById(R.id.sb_xc);
        customBar = findViewById(R.id.sb_js);
        advisoryBar = findViewById(R.id.sb_gl);

        // Every listed view is handled in onClick, which branches on the view id.
        setClickListeners(hbZkView, onlineBar, sceneBar, customBar, advisoryBar, orderBar, findSwitch, zkBar);
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();

        // Language falls back to "1" when nothing is stored.
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        loadTime = System.currentTimeMillis();
        queryParams = "?version=1" +
                "&language=" + language + "&key="
                + key + "&time=" + time + "&uid=" + uid;
        loadServiceInfo();
    }

    private void loadServiceInfo() {
        EasyHttp.get(this)
                .api(new ServicesTypeListRequest())
                .request(new HttpCallback<ApiResponse<ServiceProviderBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<ServiceProviderBean> data) {
                expertId = data.getData().getInfo().getExpertId();

                // The avatar is center-cropped, then given 5dp rounded corners converted to
                // pixels; at a display density of 3.0 the radius is 15 px.
                ImageLoader.with(getContext())
                        .load(data.getData().getInfo().getAvatar())
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                        .into(headView);

                // Only an exactly empty name shows the placeholder string.
                if ("".equals(data.getData().getInfo().getName())) {
                    nameView.setText(getString(R.string.qszxm));
                } else {
                    nameView.setText(data.getData().getInfo().getName());
                }

                // Each contact line is a localized label followed directly by the raw value.
                wechatView.setText(getString(R.string.gywx) + data.getData().getInfo().getWechat());
                phoneView.setText(getString(R.string.gydh) + data.getData().getInfo().getPhone());
                emailView.setText(getString(R.string.gyyx) + data.getData().getInfo().getEmail());

                // Find state "0" turns the switch on; every other value, null included, turns it
                // off.
                if ("0".equals(data.getData().getInfo().getFindState())) {
                    findSwitch.setChecked(true);
                } else {
                    findSwitch.setChecked(false);
                }

                vipLevel = data.getData().getInfo().getExpertState();
                // Expert state "1" shows the expert badge, the expert-order link and the switch
                // row; otherwise both are hidden and the badge follows vipType: "1" ordinary, "2"
                // higt, and any other value super.
                if ("1".equals(vipLevel)) {
                    typeView.setBackgroundResource(R.mipmap.expert_vip);
                    hbZkView.setText(R.string.fwdd);
                    hbZkView.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                } else {
                    hbZkView.setVisibility(View.GONE);
                    switchLayout.setVisibility(View.GONE);

                    String type = data.getData().getInfo().getVipType();
                    if ("1".equals(type)) {
                        typeView.setBackgroundResource(R.mipmap.ordinary_vip);
                    } else if ("2".equals(type)) {
                        typeView.setBackgroundResource(R.mipmap.higt_vip);
                    } else {
                        typeView.setBackgroundResource(R.mipmap.super_vip);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Web destinations open in BrowserActivity at base URL + page path + queryParams +
        // timeStamp.
        switch (v.getId()) {
            case R.id.sb_find_switch:
                loadSwitchStatus();
                break;
            case R.id.sb_js:
                BrowserActivity.start(this, ApiConfig.getBaseUrl() +
                        "/appother/service/customizationIndex.html" + queryParams + "&timeStamp=" + loadTime);
                break;
            case R.id.sb_gl:
                BrowserActivity.start(this, ApiConfig.getBaseUrl() +
                        "/appother/service/advisoryIndex.html" + queryParams + "&timeStamp=" + loadTime);
                break;
            case R.id.sb_order: //我的订单
                Intent intent = new Intent(ProfessionalServiceActivity.this, MyOrderActivity.class);
                // The order list is opened with type "4".
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.tv_hb_zk: //智库订单
                // Only this link also carries expertId.
                BrowserActivity.start(this,
                        ApiConfig.getBaseUrl() + "/appother/service/expertOrderList.html"
                                + queryParams + "&timeStamp=" + loadTime + "&expertId=" + expertId);
                break;
            case R.id.sb_zk: //专家列表
                startPage(HuaboThinkTankActivity.class);
                break;
            case R.id.sb_yc:
                BrowserActivity.start(this,
                        ApiConfig.getBaseUrl() + "/appother/service/onlineIndex.html"
                                + queryParams + "&timeStamp=" + loadTime);
                break;
            case R.id.sb_xc:
                BrowserActivity.start(this, ApiConfig.getBaseUrl() +
                        "/appother/service/sceneIndex.html" + queryParams + "&timeStamp=" + loadTime);
                break;
            default:
                break;
        }
    }

    /**
     * The request carries no switch value; on success the server's message is shown as a toast and
     * nothing on screen is reloaded.
     */
    private void loadSwitchStatus() {
        EasyHttp.post(this)
                .api(new ChangeExpertStartRequest())
                .request(new HttpCallback<ApiResponse<ServiceProviderBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ServiceProviderBean> data) {
                        showToast(data.getMessage());
                    }
                });
    }
}
