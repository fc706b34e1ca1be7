/*
 * Share listener for the bitmap share dialog: on success it records the share through
 * HttpStatisticsRequestUtils with the given numberNo and an empty objectId, then toasts; cancel
 * and error only toast, the latter showing the throwable's message.
 */
package com.hb.android.ui.activity;

import app.util.HttpStatisticsRequestUtils;
import com.hb.share.SharePlatform;
import com.hb.share.ShareContent;

public class ImageShareCallback implements ShareContent.ShareListener {
    private final CloseWebViewActivity activity;
    private final String numberNo;

    public ImageShareCallback(CloseWebViewActivity activity, String numberNo) {
        this.activity = activity;
        this.numberNo = numberNo;
    }

    @Override
    public void onSucceed(SharePlatform platform) {
        HttpStatisticsRequestUtils.start(activity, numberNo, "");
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
