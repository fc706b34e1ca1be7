/*
 * A JzvdStd video player that hides its title text and clarity control after setup and again after
 * each switch between normal and full screen. Each override lets JzvdStd do its own work first and
 * only then hides both views.
 */
package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * JzvdStd without the title text and without the clarity switch, in normal and full screen.
 */
public class MyJzvdStdNoTitleNoClarity extends JzvdStd {

    public MyJzvdStdNoTitleNoClarity(Context context) {
        super(context);
    }

    public MyJzvdStdNoTitleNoClarity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // The hiding runs after super.setUp, so it comes after the player's own setup of these
        // views.
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // 去掉标题和清晰度
        titleTextView.setVisibility(GONE);
        clarity.setVisibility(GONE);
    }

    @Override
    public void setScreenNormal() {
        // Switching screens runs the parent's screen setup again, so both views are hidden once
        // more afterwards.
        super.setScreenNormal();
        titleTextView.setVisibility(GONE);
        clarity.setVisibility(GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        titleTextView.setVisibility(GONE);
        clarity.setVisibility(GONE);
    }
}
