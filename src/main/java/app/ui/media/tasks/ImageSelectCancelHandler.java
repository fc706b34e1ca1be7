/*
 * Cancel hook for image select listeners; its empty body ignores the listener.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.ImageSelectActivity;

public final class ImageSelectCancelHandler {

    public static void cancel(ImageSelectActivity.ImageSelectListener listener) {
        // 用户取消，不做处理
    }
}
