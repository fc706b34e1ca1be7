/*
 * About screen that shows the app version and offers an update check, the privacy policy, the
 * service agreement and the record-number page. All clicks go through one onClick. The update
 * check fetches the latest version from the server and compares it with the local version name
 * through isNewerVersion. It then either opens an UpdateDialog with the server's version, notes,
 * download URL and MD5, or shows a no-update toast.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hb.android.R;

import app.model.AppVersionBean;
import app.api.request.AppVersionRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.UpdateDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class AboutAppActivity extends BaseActivity implements View.OnClickListener {

    private AppCompatTextView versionView;
    private AppCompatTextView updateView;
    private TextView privacyView;
    private TextView serviceView;
    /**
     * Captured once in initView and sent as the timeStamp query parameter of both protocol pages.
     */
    private long startTime;
    private TextView recordView;
    @Override
    public int getLayoutId() {
        return R.layout.about_app_activity;
    }

    @Override
    public void initView() {
        versionView = findViewById(R.id.tv_version);
        updateView = findViewById(R.id.tv_update);
        privacyView = findViewById(R.id.tv_privacy_policy);
        serviceView = findViewById(R.id.tv_service_agreement);
        recordView = findViewById(R.id.tv_record_number);
        startTime = System.currentTimeMillis();
        setOnClickListeners(updateView, privacyView, serviceView, recordView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        versionView.setText("精算助理" + ApiConfig.getVersionName());
    }

    @Override
    public void onClick(View v) {
        if (v == updateView) {
            // 检查新版本
            checkUpdate();
        }
        if(v == privacyView){
            BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/detailsH5/getProtocol.html?type=2&timeStamp="+startTime);
        }
        if(v == serviceView){
            BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/detailsH5/getProtocol.html?type=1&timeStamp="+startTime);
        }
        if(recordView == v){
            BrowserActivity.start(this, "https://beian.miit.gov.cn/#/home");
        }
    }

    private void checkUpdate() {
        EasyHttp.get(this)
                .api(new AppVersionRequest().setType("1"))
                .request(new HttpCallback<ApiResponse<AppVersionBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<AppVersionBean> data) {
                        String newVersionName = data.getData().getAppVersion().getVersion();
                        String oldVersionName = ApiConfig.getVersionName();
                        // 判断服务器的版本号是否比本地的版本号新
                        if (isNewerVersion(oldVersionName,newVersionName)){
                            new UpdateDialog.Builder(AboutAppActivity.this)
                                    .setVersion(data.getData().getAppVersion().getVersion())
                                    .setContent(data.getData().getAppVersion().getContent())
                                    .setUrl(data.getData().getAppVersion().getUrl())
                                    .setMd5(data.getData().getAppVersion().getMd5())
                                    .show();
                        }else{
                            toast(R.string.update_no_update);
                        }
                    }
                });
    }

    /**
     * Compares dot-separated numeric parts from left to right, and the first part that differs
     * decides. Equal versions, or any part that fails to parse, give false.
     */
    public boolean isNewerVersion(String oldVersion, String newVersion) {
        String[] oldVer = oldVersion.split("\\.");
        String[] newVer = newVersion.split("\\.");
        // 本地版本号较短时补齐为相同长度
        int maxLength = newVer.length - oldVer.length;
        // When the new version has fewer parts nothing is padded and only its parts are compared.
        // So old "1.2.1" against new "1.2" is equal to the end and gives false, while new "1.3"
        // gives true at the second part.
        if (oldVer.length < newVer.length) {
            for (int i = 0; i < maxLength; i++) {
                oldVersion += ".0";
            }
            oldVer = oldVersion.split("\\.");
        }
        try {
            for (int i = 0; i < newVer.length; i++) {
                int newNumber = Integer.parseInt(newVer[i]);
                int oldNumber = Integer.parseInt(oldVer[i]);
                if (newNumber > oldNumber) {
                    // 服务器版本号更大，需要更新
                    return true;
                } else if (newNumber < oldNumber) {
                    // 老版本号更大，不需要更新
                    return false;
                }
            }
        } catch (Exception e) {
            // Any part that is not a plain integer, such as "2-beta" from "1.2-beta", ends up
            // here.
            e.printStackTrace();
            // 解析版本号出现异常，默认不需要更新
            return false;
        }
        // 版本号相同，不需要更新
        return false;
    }

}
