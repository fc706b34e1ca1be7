/*
 * Forwards the image picker's result list to MyHomeEditActivity's avatar handler, and on cancel
 * passes this callback to ImageSelectCancelHandler. It keeps no state besides the activity
 * reference.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.MyHomeEditActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import app.ui.media.tasks.ImageSelectCancelHandler;

import java.util.List;

/**
 * 处理用户头像选择的回调类，负责通知Activity选择的头像，
 * 取消选择时交给ImageSelectCancelHandler处理。
 */
public final class MyHomeImageSelectCallback implements ImageSelectActivity.OnImageSelectListener {

    /** 持有外部传入的MyHomeEditActivity引用，用于通知头像选择结果 */
    public final MyHomeEditActivity activity;

    /**
     * 构造方法，初始化MyHomeEditActivity引用
     * 
     * @param activity 持有MyHomeEditActivity的引用
     */
    public MyHomeImageSelectCallback(MyHomeEditActivity activity) {
        this.activity = activity;
    }

    /**
     * 头像选择完成时调用，通知Activity处理选择结果
     * 
     * @param resultFiles 用户选择的头像列表
     */
    @Override
    public final void onSelected(List resultFiles) {
        // The untyped list is passed on unchanged; any check of an empty or unexpected selection
        // is left to the activity.
        this.activity.onAvatarPickedPublic(resultFiles);
    }

    /**
     * 取消选择时调用，调用ImageSelectCancelHandler通知取消操作
     */
    @Override
    public void onCancel() {
        // Passes this callback itself, not the activity, to the cancel handler.
        ImageSelectCancelHandler.cancel(this);
    }
}
