/*
 * Shows a web page from the "url" value in a BrowserView and, when the title bar's right action is
 * tapped, opens a link-share dialog filled from the "name", "describe", "picture" and "shareUrl"
 * values, reporting the share outcome with a toast.
 */
package com.hb.android.ui.activity;

import android.view.View;

import com.hb.android.R;
import com.hb.android.widget.BrowserView;

import com.hb.android.app.BaseActivity;
import app.ui.dialog.LinkShareBuilder;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

public final class TraineeDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.trainee_details_activity;
    }

    private BrowserView browserView;

    @Override
    public void initView() {
        browserView = findViewById(R.id.wv_browser_view);
    }

    @Override
    public void initData() {
        // The page is loaded once when the screen is set up, not again on resume.
        browserView.loadUrl(getString("url"));
    }

    @Override
    public void onRightClick(View view) {
        new LinkShareBuilder.Builder(this)
                .setShareTitle(getString("name"))
                .setShareDescription(getString("describe"))
                .setShareImage(getString("picture"))
                .setShareThumbnail(getString("picture"))
                .setShareUrl(getString("shareUrl"))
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
                    public void onError(SharePlatform platform, Throwable t) {
                        // On failure the toast shows the error's own message.
                        toast(t.getMessage());
                    }
                })
                .show();
    }
}
