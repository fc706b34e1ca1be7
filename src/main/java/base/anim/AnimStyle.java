/*
 * Exposes two style resource ids from the base module's R for popup animations.
 */
package base.anim;

import com.hb.base.R;

/**
 * 弹窗的动画样式
 */
public final class AnimStyle {

    /** 缩放动画 */
    public static final int SCALE = R.style.ScaleAnimStyle;

    /** 左边弹出动画 */
    public static final int LEFT = R.style.LeftAnimStyle;

    private AnimStyle() {}
}
