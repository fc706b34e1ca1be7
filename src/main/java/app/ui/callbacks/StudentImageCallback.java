/*
 * Forwards an image picker's selected list to StudentModificationActivity.onImagesSelected, and
 * passes this callback to ImageSelectCancelHandler on cancel. It holds no state besides the
 * activity.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.StudentModificationActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import app.ui.media.tasks.ImageSelectCancelHandler;

import java.util.List;

/**
 * 实现ImageSelectActivity的OnImageSelectListener回调接口，用于处理图片选择回调
 */
public final class StudentImageCallback implements ImageSelectActivity.OnImageSelectListener {
    
    /**
     * 关联的StudentModificationActivity
     */
    public final StudentModificationActivity activity;

    /**
     * 构造方法，初始化关联的StudentModificationActivity
     *
     * @param activity StudentModificationActivity的实例
     */
    public StudentImageCallback(StudentModificationActivity activity) {
        this.activity = activity;
    }

    /**
     * 图片选择完成后的回调方法，处理选择的图片列表
     *
     * @param images 选择的图片列表
     */
    @Override
    public final void onSelected(List images) {
        // The untyped list is passed unchanged, so an empty selection reaches the activity as an
        // empty list.
        activity.onImagesSelected(images);
    }

    /**
     * 图片选择取消后的回调方法，处理取消事件
     */
    @Override
    public void onCancel() {
        // Passes this callback, not the activity, to the shared cancel handler.
        ImageSelectCancelHandler.cancel(this);
    }
}
