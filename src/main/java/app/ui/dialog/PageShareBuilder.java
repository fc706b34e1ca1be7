/*
 * Creates the same image share sheet as ImageShareWithPageBuilder. It stores the bytes in that
 * class's Holder field, adds the save-picture entry and sets the share page id.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 分享页面的带图片分享面板（同 {@link ImageShareWithPageBuilder}）
 */
public final class PageShareBuilder {

    private PageShareBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, byte[] bytes, String sharePageId) {
            super(context);
            ImageShareWithPageBuilder.Holder.imageBytes = bytes;
            DefaultImages.addSaveItem(this);
            setSharePageId(sharePageId);
        }
    }
}
