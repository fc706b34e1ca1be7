/*
 * Share listener that CloseWebViewActivity's shareToolImageWithRecord attaches to
 * ByteImageShareBuilder dialogs: success records the share through HttpStatisticsRequestUtils with
 * the numberNo and objectId fixed at construction, then toasts; cancel and error only toast, the
 * error showing the throwable's message.
 */
package com.hb.android.ui.activity;

import app.util.HttpStatisticsRequestUtils;
import com.hb.share.SharePlatform;
import com.hb.share.ShareContent;

public class ToolShareCallback implements ShareContent.ShareListener {
    private final CloseWebViewActivity activity;
    private final String numberNo;
    private final String objectId;

    public ToolShareCallback(CloseWebViewActivity activity, String numberNo, String objectId) {
        this.activity = activity;
        this.numberNo = numberNo;
        this.objectId = objectId;
    }

    @Override
    public void onSucceed(SharePlatform platform) {
        HttpStatisticsRequestUtils.start(activity, numberNo, objectId);
        activity.toast("分享成功");
    }

    @Override
    public void onCancel(SharePlatform platform) {
        activity.toast("分享取消");
    }

    @Override
    public void onError(SharePlatform platform, Throwable t) {
        activity.toast(t.getMessage());
    }
}
