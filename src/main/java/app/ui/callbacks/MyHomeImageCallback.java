/*
 * Passes an image picker's result to MyHomeEditActivity as the new background, and hands a cancel
 * to ImageSelectCancelHandler.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.MyHomeEditActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import app.ui.media.tasks.ImageSelectCancelHandler;

import java.util.List;

public final class MyHomeImageCallback implements ImageSelectActivity.OnImageSelectListener {
    /** 接收所选背景图片的Activity实例 */
    public final MyHomeEditActivity activity;

    public MyHomeImageCallback(MyHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onSelected(List imageList) {
        // The raw list goes straight to onBgPickedPublic, so an empty selection reaches the
        // activity as it is.
        activity.onBgPickedPublic(imageList);
    }

    @Override 
    public void onCancel() {
        ImageSelectCancelHandler.cancel(this);
    }
}
