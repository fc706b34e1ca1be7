package com.hb.share;

/**
 * Holds the listener type the share dialogs of the short video and answer screens take.
 */
public final class ShareManager {

    private ShareManager() {}

    /**
     * 分享监听（与 {@link ShareContent.ShareListener} 相同）
     */
    public interface ShareListener extends ShareContent.ShareListener {}
}
