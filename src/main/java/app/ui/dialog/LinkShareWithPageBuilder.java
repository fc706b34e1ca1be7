/*
 * Creates a link share sheet like LinkShareBuilder's, but with a share page id, so each platform
 * share is reported to the server.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 分享页面的链接分享：同 {@link LinkShareBuilder}，每次分享到平台后上报分享方式
 */
public final class LinkShareWithPageBuilder {

    private LinkShareWithPageBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, String sharePageId) {
            super(context);
            addLinkItem();
            setSharePageId(sharePageId);
        }
    }
}
