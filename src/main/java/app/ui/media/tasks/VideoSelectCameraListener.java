/*
 * Camera callback for VideoSelectActivity. A captured file goes straight to the activity's
 * onCameraCaptured. Cancelling calls CameraCancelHandler.cancel, whose empty body does nothing.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;
import com.hb.android.ui.activity.demo.VideoSelectActivity;

import java.io.File;

/** 视频选择 - 拍摄结果监听 */
public final class VideoSelectCameraListener implements CameraActivity.OnCameraListener {
    public final VideoSelectActivity activity;

    public VideoSelectCameraListener(VideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFileCaptured(File file) {
        activity.onCameraCaptured(file);
    }

    @Override
    public void onCancel() {
        CameraCancelHandler.cancel(this);
    }
}
