package app.ui.callbacks;

import com.hb.android.ui.activity.MoreInfoActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import app.ui.media.tasks.ImageSelectCancelHandler;

import java.util.List;

/**
 * 用于处理更多信息页面的图片选择回调。
 * 该类实现了图片选择结果的回调逻辑，并通过 `onPhotosSelected` 方法处理所选图片。
 * 如果选择被取消，调用 `ImageSelectCancelHandler.cancel` 处理取消逻辑。
 */
public final class MoreInfoImageCallback implements ImageSelectActivity.OnImageSelectListener {
    /**
     * Held as a strong reference for as long as the callback itself is reachable.
     */
    public final MoreInfoActivity activity; // 持有 MoreInfoActivity 的引用，用于在选择图片后进行处理

    public MoreInfoImageCallback(MoreInfoActivity activity) {
        this.activity = activity; // 初始化 activity 引用
    }

    /**
     * 图片选择完成时调用，将选择的图片列表传递给 `MoreInfoActivity` 的 `onPhotosSelected` 方法进行处理。
     *
     * @param list 选择的图片列表
     */
    @Override
    public final void onSelected(List list) {
        activity.onPhotosSelected(list); // 调用 MoreInfoActivity 的 onPhotosSelected 方法来处理所选的图片列表
    }

    /**
     * 图片选择被取消时调用，调用 `ImageSelectCancelHandler.cancel` 处理取消逻辑。
     */
    @Override
    public void onCancel() {
        // Hands over this callback, not the activity. The activity gets no cancel notice from this
        // class.
        ImageSelectCancelHandler.cancel(this); // 调用 ImageSelectCancelHandler 处理图片选择取消
    }
}
