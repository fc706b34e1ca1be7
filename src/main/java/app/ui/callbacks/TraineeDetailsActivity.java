/*
 * Screen that shows a web page in a BrowserView and shares it from the title bar's right button.
 * initViews finds the view and initData then loads the "url" value into it, so initData depends on
 * initViews having run first. The share sheet takes its title, description, images and link from
 * further string values read with getString.
 */
package app.ui.callbacks;

import android.view.View;

import com.hb.android.R;
import com.hb.android.widget.BrowserView;

import com.hb.android.app.BaseActivity;
import app.ui.dialog.LinkShareBuilder;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

/**
 * 学员详情网页界面，标题栏右侧按钮用于分享
 */
public final class TraineeDetailsActivity extends BaseActivity {

    private BrowserView webView;

    @Override
    public void initData() {
        webView.loadUrl(getString("url"));
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.wv_browser_view);
    }

    @Override
    public void onRightClick(View view) {
        // The "picture" value feeds both the image and the thumbnail URL. Each share outcome is
        // shown as a toast, and an error shows the throwable's message.
        new LinkShareBuilder.Builder(this)
                .setTitle(getString("name"))
                .setDescription(getString("describe"))
                .setImageUrl(getString("picture"))
                .setThumbUrl(getString("picture"))
                .setShareUrl(getString("shareUrl"))
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSuccess(SharePlatform platform) {
                        toast("分享成功");
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable t) {
                        toast(t.getMessage());
                    }
                }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trainee_details_activity;
    }
}
