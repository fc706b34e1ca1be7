/*
 * Image-picker listener for MeInfoActivity. onSelected forwards the chosen list to
 * activity.onImagesSelected, and onCancel hands this callback to ImageSelectCancelHandler.cancel
 * without reaching the activity.
 */
package app.ui.callbacks;

import app.ui.media.tasks.ImageSelectCancelHandler;

import com.hb.android.ui.activity.MeInfoActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import java.util.List;

/**
 * 个人信息页的图片选择回调
 */
public final class MeInfoImageCallback implements ImageSelectActivity.OnSelectListener {

    public final MeInfoActivity activity;

    public MeInfoImageCallback(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHandler.cancel(this);
    }

    @Override
    public final void onSelected(List<String> data) {
        activity.onImagesSelected(data);
    }
}
