package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.hb.android.R;

import cn.jzvd.JzvdStd;

/**
 * Tapping the blank area is forwarded as a click on startButton. topContainer and bottomContainer are
 * hidden after that, so they stay gone whatever super.onClickUiToggle() or the click set.
 */
public class HotJzvdStd extends JzvdStd {
    public HotJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotJzvdStd(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bottomContainer.setVisibility(GONE); //去掉底部控制栏
        topContainer.setVisibility(GONE); //去掉顶部控制栏
        bottomProgressBar.setVisibility(VISIBLE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER); //设置封面比例
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro,
            int retryLayout) {
        // topCon, bottomCon and bottomPro are ignored. topContainer and bottomContainer always become INVISIBLE and bottomProgressBar
        // always VISIBLE, whatever is requested.
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(VISIBLE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.video_play);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.video_play);
            replayTextView.setVisibility(VISIBLE);
        } else {
            // Any other state only resets the icon and leaves startButton's visibility as it was.
            startButton.setImageResource(R.mipmap.video_play);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onClickUiToggle() { // 点击调用
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void dissmissControlView() { // 隐藏控制栏
        // Nothing is hidden in STATE_NORMAL, STATE_ERROR and STATE_AUTO_COMPLETE. The change is
        // posted, so it runs on the UI thread after the current message. bottomProgressBar is
        // left alone when screen is SCREEN_TINY.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != SCREEN_TINY) {
                    bottomProgressBar.setVisibility(VISIBLE);
                }
            });
        }
    }
}
