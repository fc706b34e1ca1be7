/*
 * Turns each share outcome into a toast on the given ScienceDailyActivity: fixed text for success
 * and cancel, and the throwable's message on error.
 */
package com.hb.android.ui.activity;

import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

/**
 * 分享图片的结果回调，提示分享结果
 */
public class ShareCallback implements ShareContent.ShareListener {
    /**
     * Kept so each callback can call toast on that activity.
     */
    private  ScienceDailyActivity  activity;
    public ShareCallback(ScienceDailyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSucceed(SharePlatform platform) {
        activity.toast("分享成功");
    }

    @Override
    public void onCancel(SharePlatform platform) {
        activity.toast("分享取消");
    }
    @Override
    public void onError(SharePlatform platform, Throwable throwable) {
        activity.toast(throwable.getMessage());
    }
}
