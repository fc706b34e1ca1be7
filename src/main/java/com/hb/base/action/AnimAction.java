package com.hb.base.action;

import com.hb.base.R;

/**
 * 动画样式
 */
public interface AnimAction {

    /** 缩放动画 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;

    /** 居中弹窗的动画 */
    int ANIM_DIALOG = ANIM_SCALE;
}
