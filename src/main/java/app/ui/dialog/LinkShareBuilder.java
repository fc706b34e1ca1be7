/*
 * Creates a share sheet with the platform grid and a copy-link entry, without share-page
 * reporting.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 链接分享：分享网页链接到各平台，或复制链接
 */
public final class LinkShareBuilder {

    private LinkShareBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context) {
            super(context);
            addLinkItem();
        }
    }
}
