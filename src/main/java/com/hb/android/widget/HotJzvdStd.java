package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.hb.android.R;

import cn.jzvd.JzvdStd;

/**
 * Tapping the blank area is forwarded as a click on R0. X0 and Y0 are hidden after that, so they
 * stay gone whatever super.Y0() or the click set.
 */
public class HotJzvdStd extends JzvdStd {
    public HotJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotJzvdStd(Context context) {
        super(context);
    }

    @Override
    public void x(Context context) {
        super.x(context);
        Y0.setVisibility(GONE); //去掉底部控制栏
        X0.setVisibility(GONE); //去掉顶部控制栏
        C1.setVisibility(VISIBLE);
        F1.setScaleType(ImageView.ScaleType.FIT_CENTER); //设置封面比例
    }

    @Override
    public void a1(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro,
            int retryLayout) {
        // topCon, bottomCon and bottomPro are ignored. X0 and Y0 always become INVISIBLE and C1
        // always VISIBLE, whatever is requested.
        X0.setVisibility(INVISIBLE);
        Y0.setVisibility(INVISIBLE);
        R0.setVisibility(startBtn);
        D1.setVisibility(loadingPro);
        F1.setVisibility(posterImg);
        C1.setVisibility(VISIBLE);
        O1.setVisibility(retryLayout);
    }

    @Override
    public void f1() {
        if (G == 5) {
            R0.setVisibility(VISIBLE);
            R0.setImageResource(R.mipmap.video_play);
            K1.setVisibility(GONE);
        } else if (G == 8) {
            R0.setVisibility(INVISIBLE);
            K1.setVisibility(GONE);
        } else if (G == 7) {
            R0.setVisibility(VISIBLE);
            R0.setImageResource(R.mipmap.video_play);
            K1.setVisibility(VISIBLE);
        } else {
            // Any other state only resets the icon and leaves R0's visibility as it was.
            R0.setImageResource(R.mipmap.video_play);
            K1.setVisibility(GONE);
        }
    }

    @Override
    public void Y0() { // 点击调用
        super.Y0();
        Log.i("JZVD", "click blank");
        R0.performClick();
        Y0.setVisibility(GONE);
        X0.setVisibility(GONE);

    }

    @Override
    public void A0() {
        super.A0();
        Y0.setVisibility(GONE);
        X0.setVisibility(GONE);
    }

    @Override
    public void O0() { // 隐藏控制栏
        // Nothing is hidden in states 0, 8 and 7. The change is posted, so it runs on the UI
        // thread after the current message. C1 is left alone when H is 2.
        if (G != 0
                && G != 8
                && G != 7) {
            post(() -> {
                Y0.setVisibility(INVISIBLE);
                X0.setVisibility(INVISIBLE);
                R0.setVisibility(INVISIBLE);
                if (M1 != null) {
                    M1.dismiss();
                }
                if (H != 2) {
                    C1.setVisibility(VISIBLE);
                }
            });
        }
    }
}
