/*
 * Creates an image share sheet for a share page. The constructor stores the image bytes in the
 * static Holder field, adds the save-picture entry, and sets the page id that causes each platform
 * share to be reported.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 分享页面的带图片分享面板：图片数据留在 {@link Holder#imageBytes}，“保存图片”打开图片保存页，
 * 每次分享到平台后上报分享方式
 */
public final class ImageShareWithPageBuilder {

    private ImageShareWithPageBuilder() {}

    public static final class Builder extends ShareBuilder.ShareSheet<Builder> {

        public Builder(Context context, byte[] bytes, String sharePageId) {
            super(context);
            Holder.imageBytes = bytes;
            DefaultImages.addSaveItem(this);
            setSharePageId(sharePageId);
        }
    }

    /**
     * 最近一次分享页面面板收到的图片数据（data URL 文本的字节）
     */
    public static final class Holder {

        public static byte[] imageBytes;

        private Holder() {}
    }
}
