package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.ui.activity.SaveToolPictureActivity;

/**
 * 带图片的分享面板和它留下的图片数据。
 *
 * The sheet takes the page's image as the bytes of its data URL text ("data:image/...;base64,...")
 * and keeps them in the static fields below, where the picture pages (SaveToolPictureActivity,
 * the daily check and answer share pages) read them; its "保存图片" entry opens
 * SaveToolPictureActivity.
 */
public final class DefaultImages {

    private DefaultImages() {}

    public static final class DefaultImagesHolder extends ShareBuilder.ShareSheet<DefaultImagesHolder> {

        /** 最近一次分享面板收到的图片数据 */
        public static byte[] imageBytes;

        /** 同 {@link #imageBytes}，分享页面把它当作头像 */
        public static byte[] avatar;

        /** 同 {@link #imageBytes}，分享页面的默认图片 */
        public static byte[] defaultImage;

        public DefaultImagesHolder(Context context, byte[] bytes) {
            super(context);
            keep(bytes);
            addSaveItem(this);
        }
    }

    /**
     * 分享页面的默认图片（同 {@link DefaultImagesHolder#defaultImage}）
     */
    public static final class Holder {

        public static byte[] defaultImage;

        private Holder() {}
    }

    /**
     * 记下分享面板收到的图片
     */
    static void keep(byte[] bytes) {
        DefaultImagesHolder.imageBytes = bytes;
        DefaultImagesHolder.avatar = bytes;
        DefaultImagesHolder.defaultImage = bytes;
        Holder.defaultImage = bytes;
    }

    /**
     * 添加“保存图片”条目：打开图片保存页
     */
    static void addSaveItem(ShareBuilder.ShareSheet<?> sheet) {
        sheet.addItem(sheet.getDrawable(R.drawable.ic_bctp), "保存图片", () -> {
            Context context = sheet.getContext();
            Intent intent = new Intent(context, SaveToolPictureActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }
}
