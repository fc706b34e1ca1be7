/*
 * Camera callback for ImageSelectActivity. A captured file goes straight to the activity's
 * onCameraCaptured. Cancelling calls CameraCancelHandler.cancel, whose empty body does nothing.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.CameraActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import java.io.File;

/** 图片选择 - 拍摄结果监听 */
public final class ImageSelectCameraListener implements CameraActivity.OnCameraListener {
    public final ImageSelectActivity activity;

    public ImageSelectCameraListener(ImageSelectActivity activity) {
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
