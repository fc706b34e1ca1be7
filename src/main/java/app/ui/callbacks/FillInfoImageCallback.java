/*
 * Image-picker listener for FillInfoActivity. A selection is passed unchanged to
 * activity.onImagesPicked, while a cancel goes, with this callback, to
 * ImageSelectCancelHandler.cancel.
 */
package app.ui.callbacks;

import app.ui.media.tasks.ImageSelectCancelHandler;

import com.hb.android.ui.activity.FillInfoActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import java.util.List;

/**
 * 填写信息页的图片选择回调
 */
public final class FillInfoImageCallback implements ImageSelectActivity.OnSelectListener {

    public final FillInfoActivity activity;

    public FillInfoImageCallback(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHandler.cancel(this);
    }

    @Override
    public final void onSelected(List<String> data) {
        activity.onImagesPicked(data);
    }
}
