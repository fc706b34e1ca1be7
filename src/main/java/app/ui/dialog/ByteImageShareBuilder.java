/*
 * A share sheet for an image given as bytes. The constructor passes the bytes to
 * DefaultImages.keep, then calls DefaultImages.addSaveItem with this sheet.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 带图片的分享面板（同 {@link DefaultImages.DefaultImagesHolder}）
 */
public final class ByteImageShareBuilder {

    private ByteImageShareBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, byte[] bytes) {
            super(context);
            DefaultImages.keep(bytes);
            DefaultImages.addSaveItem(this);
        }
    }
}
