/*
 * Cancel hook for video select listeners; its empty body ignores the listener.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.VideoSelectActivity;

public final class VideoSelectCancelHandler {

    public static void cancel(VideoSelectActivity.VideoSelectListener listener) {
        // 用户取消，不做处理
    }
}
