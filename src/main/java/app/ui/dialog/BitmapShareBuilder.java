/*
 * Gives the common share sheet its own Builder type and adds nothing beyond the parent
 * constructor.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 图片分享：把一张图片分享到各平台
 */
public final class BitmapShareBuilder {

    private BitmapShareBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context) {
            super(context);
        }
    }
}
