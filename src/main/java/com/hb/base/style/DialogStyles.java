package com.hb.base.style;

import com.hb.base.R;

/**
 * Dialog 和弹窗的动画样式（window animation 的 style 资源 id），
 * 给 setAnimStyle / setStyle 使用。
 */
public final class DialogStyles {

    /** 默认动画：按 Dialog 的重心挑选（居中缩放，上下左右滑入） */
    public static final int ANIM_DEFAULT = -1;
    /** 同 {@link #ANIM_DEFAULT} */
    public static final int DEFAULT = ANIM_DEFAULT;
    /** 同 {@link #ANIM_DEFAULT} */
    public static final int DEFAULT_STYLE = ANIM_DEFAULT;
    /** 同 {@link #ANIM_DEFAULT} */
    public static final int DEFAULT_ANIM = ANIM_DEFAULT;

    /** 缩放动画 */
    public static final int ANIM_SCALE = R.style.ScaleAnimStyle;
    /** 居中弹窗用的缩放动画 */
    public static final int ANIM_DIALOG = ANIM_SCALE;
    public static final int DIALOG_ANIM = ANIM_SCALE;
    public static final int DIALOG_STYLE = ANIM_SCALE;
    public static final int ANIM_STYLE = ANIM_SCALE;
    public static final int ANIM = ANIM_SCALE;
    public static final int CENTER_ANIM = ANIM_SCALE;
    public static final int ANIM_CENTER = ANIM_SCALE;
    public static final int CENTER = ANIM_SCALE;

    /** IOS 动画 */
    public static final int ANIM_IOS = R.style.IOSAnimStyle;

    /** 底部弹出动画 */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;

    private DialogStyles() {}
}
