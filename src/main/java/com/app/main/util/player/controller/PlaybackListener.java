/*
 * Video controller with no layout of its own: the control components of the page bound last show
 * its playback state. It also skips the mobile network warning.
 */
package com.app.main.util.player.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 短视频列表的播放控制器：自身没有布局，播放状态交给当前页面的控制组件（封面、暂停按钮）显示
 */
public class PlaybackListener extends BaseVideoController {

    public PlaybackListener(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 把当前页面的控制组件挂到控制器上，换下之前页面的组件；isPrivate 为 true 时组件不加到控制器的布局里，
     * 留在页面自己的布局中
     */
    public void bindVideoView(IControlComponent view, boolean isPrivate) {
        // Removing first keeps only one page's components attached; without it, each page switch
        // would add another set beside the old ones.
        removeAllDissociateComponents();
        addControlComponent(view, isPrivate);
    }

    /**
     * 上下滑动的视频不弹移动网络提示，直接播放
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
