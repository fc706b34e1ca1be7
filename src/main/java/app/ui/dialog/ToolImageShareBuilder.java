/*
 * A share sheet for tool pages. Its builder stores the given image bytes in DefaultImages' static
 * fields and adds the "保存图片" entry.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 工具页的带图片分享面板（同 {@link DefaultImages.DefaultImagesHolder}）
 */
public final class ToolImageShareBuilder {

    private ToolImageShareBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, byte[] bytes) {
            super(context);
            DefaultImages.keep(bytes);
            DefaultImages.addSaveItem(this);
        }
    }
}
