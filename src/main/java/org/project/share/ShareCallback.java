package org.project.share;

import com.hb.share.SharePlatform;

/**
 * Callback types of the WeChat authorization started through
 * {@link com.hb.share.ShareHelper#share(android.app.Activity, SharePlatform, Listener)}.
 */
public final class ShareCallback {

    private ShareCallback() {}

    /**
     * 授权结果监听
     */
    public interface Listener {

        /**
         * 授权成功
         */
        void onSucceed(SharePlatform platform, ShareResult data);

        /**
         * 授权取消
         */
        void onCancel(SharePlatform platform);

        /**
         * 授权出错
         */
        void onError(SharePlatform platform, Throwable t);
    }

    /**
     * 授权结果
     */
    public static final class ShareResult {

        /** The authorization code WeChat hands back (SendAuth.Resp.code). */
        private final String authInfo;

        public ShareResult(String authInfo) {
            this.authInfo = authInfo;
        }

        public String getAuthInfo() {
            return authInfo;
        }
    }
}
