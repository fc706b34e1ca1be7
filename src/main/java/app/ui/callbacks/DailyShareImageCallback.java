/*
 * Image-picker listener tied to one ImageHolder. onSelected hands the chosen string list straight
 * to owner.onImagesSelected, and onCancel passes this callback to ImageSelectCancelHandler.cancel
 * without touching the holder.
 */
package app.ui.callbacks;

import app.ui.media.tasks.ImageSelectCancelHandler;

import com.hb.android.ui.activity.DailyShareInfoActivity.ImageHolder;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import java.util.List;

/**
 * 图片选择回调
 */
public final class DailyShareImageCallback implements ImageSelectActivity.OnSelectListener {

    public final ImageHolder owner;

    public DailyShareImageCallback(ImageHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHandler.cancel(this);
    }

    @Override
    public final void onSelected(List<String> data) {
        owner.onImagesSelected(data);
    }
}
