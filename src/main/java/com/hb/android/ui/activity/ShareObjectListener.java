/*
 * Share callback that shows a toast for each outcome and, when a share succeeds, sends a
 * statistics record for the numberNo and objectId given at construction.
 */
package com.hb.android.ui.activity;

import app.util.HttpStatisticsRequestUtils;

import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

public class ShareObjectListener implements ShareContent.ShareListener {
    private final String numberNo;
    private final String objectId;
    private final NewBrowserActivity activity;

    public ShareObjectListener(NewBrowserActivity activity, String numberNo, String objectId) {
        this.activity=activity;
        this.numberNo = numberNo;
        this.objectId = objectId;
    }

    @Override
    public void onSucceed(SharePlatform shareMedia) {
        // Each dialog gets its own listener, so the recorded numberNo and objectId always belong
        // to the share that was shown.
        HttpStatisticsRequestUtils.start(activity, numberNo, objectId);
        activity.toast("分享成功");
    }

    @Override
    public void onCancel(SharePlatform shareMedia) {
        activity.toast("分享取消");
    }

    @Override
    public void onError(SharePlatform shareMedia, Throwable Throwable) {
        activity.toast(Throwable.getMessage());
    }
}
