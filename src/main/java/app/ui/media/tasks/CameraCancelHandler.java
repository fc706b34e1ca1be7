/*
 * Cancel hook for camera listeners; its empty body makes cancelling do nothing.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;

public final class CameraCancelHandler {

    public static void cancel(CameraActivity.OnCameraListener listener) {
        // 用户取消，不做处理
    }
}
