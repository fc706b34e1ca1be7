/* Stand-in for the Toaster library (com.hjq.toast, not served by any registry): the look of the app's toasts.
   createView gives the toast's view; its text goes into the view itself when it is a TextView, otherwise into its
   child with id android.R.id.message. */
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 *  Toast 样式接口
 */
public interface IToastStyle<V extends View> {

    /**
     * 创建 Toast 视图
     */
    V createView(Context context);

    /**
     * 获取 Toast 显示重心
     */
    default int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 获取 Toast 水平偏移
     */
    default int getXOffset() {
        return 0;
    }

    /**
     * 获取 Toast 垂直偏移
     */
    default int getYOffset() {
        return 0;
    }
}
