/*
 * A share sheet that also carries a share page id. Its builder puts the bytes only into
 * ImageShareWithPageBuilder.Holder, then adds the save entry and sets the page id.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 工具页的分享页面带图片分享面板（同 {@link ImageShareWithPageBuilder}）
 */
public final class ToolImageShareWithPageBuilder {

    private ToolImageShareWithPageBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, byte[] bytes, String sharePageId) {
            super(context);
            ImageShareWithPageBuilder.Holder.imageBytes = bytes;
            DefaultImages.addSaveItem(this);
            setSharePageId(sharePageId);
        }
    }
}
