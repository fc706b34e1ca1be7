/*
 * Forwards an image picker's selected list to an ImagePicker handler from DailyShareInfoActivity,
 * and passes this callback to ImageSelectCancelHandler on cancel. It holds no state besides the
 * handler.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.DailyShareInfoActivity.ImagePicker;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import app.ui.media.tasks.ImageSelectCancelHandler;

import java.util.List;

/**
 * 处理分享信息页面中的图片选择回调的类。
 * 该类实现了 `ImageSelectActivity.OnImageSelectListener` 接口，
 * 用于处理用户选择图片后的回调方法。
 */
public final class ShareImageCallback implements ImageSelectActivity.OnImageSelectListener {
    // 接收所选图片的分享信息页面对象
    public final ImagePicker handler;

    /**
     * 构造函数。
     *
     * @param handler 接收所选图片的对象。
     */
    public ShareImageCallback(ImagePicker handler) {
        // The handler is fixed at construction, so each picker session needs its own callback
        // instance if the target changes.
        this.handler = handler;
    }

    /**
     * 图片选择回调方法。
     *
     * @param images 用户选择的图片列表。
     */
    @Override
    public final void onSelected(List images) {
        // 将选中的图片列表传递给分享信息页面的处理方法。
        this.handler.onImagesPicked(images);
    }

    /**
     * 取消选择回调方法。
     */
    @Override
    public void onCancel() {
        // 使用 ImageSelectCancelHandler 处理取消选择操作。
        ImageSelectCancelHandler.cancel(this);
    }
}
