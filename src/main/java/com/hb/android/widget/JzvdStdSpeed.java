/*
 * Video player view built on JzvdStd with its own layout, adding a playback-speed button and
 * buttons that jump 15 seconds forward or back. The speed is an index from 0 to 6, which
 * speedFromIndex() turns into 0.5x to 2.0x in steps of 0.25. onClick() changes the index and
 * stores it in jzDataSource.objects[0], and onStatePlaying() and setScreenFullscreen() read it
 * back to label the button. The seek buttons' visibility follows the start button through
 * setAllControlsVisiblity() and updateStartImage(). Before playing on mobile data,
 * showWifiDialog() reads the MMKV key "isWifi" and then either asks the user, sends them to
 * SettingActivity or starts playback.
 */
package com.hb.android.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.ConfirmDialog;

import com.hb.android.R;
import com.hb.android.ui.activity.SettingActivity;
import com.tencent.mmkv.MMKV;
import timber.log.Timber;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hb.base.BaseDialog;

public class JzvdStdSpeed extends JzvdStd {
    /**
     * Index into speedFromIndex(). The default 2 is 1.0x, and while the index holds 2 the button
     * shows the label 倍速 instead of a number.
     */
    public int speedIndex = 2;
    public TextView speedView;
    public ImageView fastForwardView;
    public ImageView quickRetreatView;

    /**
     * Set to the default MMKV instance on each showWifiDialog() call, and then used by that call's
     * dialog listeners.
     */
    public MMKV mmkv;


    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These three ids must exist in the layout that getLayoutId() returns, because all three
        // views are dereferenced straight away. Clicks on all of them are handled in onClick().
        speedView = findViewById(R.id.tv_speed);
        quickRetreatView = findViewById(R.id.quick_retreat);
        fastForwardView = findViewById(R.id.fast_forward);

        speedView.setOnClickListener(this);
        quickRetreatView.setOnClickListener(this);
        fastForwardView.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;//功能：修改J_player默认UI样式
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The speed button is made visible only on API 23 (M) and later. On older devices it keeps
        // the visibility the layout gives it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            speedView.setVisibility(VISIBLE);
        }
        // The index is kept in jzDataSource.objects[0] so later onStatePlaying() and setScreenFullscreen() calls restore it. When nothing is
        // stored, 1.0x is seeded.
        if(jzDataSource.objects==null){
            Object[] speed = {2};
            jzDataSource.objects = speed;
            speedIndex=2;
        }else {
            speedIndex = (int) jzDataSource.objects[0];
        }
        // Example: a stored 4 shows "1.5X", while the default 2 shows the plain label instead of
        // "1.0X".
        if (speedIndex == 2) {
            speedView.setText("倍速");
        } else {
            speedView.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    @Override
    public void setScreenFullscreen() {
        // Restores the index and sets the label the same way as onStatePlaying(). Entering
        // fullscreen on API 23+ also reveals both seek buttons.
        super.setScreenFullscreen();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            speedView.setVisibility(VISIBLE);
            fastForwardView.setVisibility(VISIBLE);
            quickRetreatView.setVisibility(VISIBLE);
        }
        if(jzDataSource.objects==null){
            Object[] speed = {2};
            jzDataSource.objects = speed;
            speedIndex=2;
        }else {
            speedIndex = (int) jzDataSource.objects[0];
        }
        if (speedIndex == 2) {
            speedView.setText("倍速");
        } else {
            speedView.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Only the speed button is hidden when leaving fullscreen. A later onStatePlaying() on API
        // 23+ shows it again.
        speedView.setVisibility(GONE);
    }

    /**
     * 设置各控件的显示状态
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro,
            int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
        // Both seek buttons take startBtn's value, so they appear and hide together with the
        // play/pause button.
        fastForwardView.setVisibility(startBtn);
        quickRetreatView.setVisibility(startBtn);
    }

    /**
     * 点击播放/停止按钮逻辑
     */
    @Override
    public void updateStartImage() {
        // In STATE_PREPARING only backButton is revealed, and in STATE_PREPARING_PLAYING only the
        // seek buttons are. Both of these leave the start icon unchanged. Any state not listed
        // shows the play icon and hides the replay text and both seek buttons.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.ag_btn_movie_suspend);
            fastForwardView.setVisibility(VISIBLE);
            quickRetreatView.setVisibility(VISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
            fastForwardView.setVisibility(GONE);
            quickRetreatView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(VISIBLE);
            fastForwardView.setVisibility(GONE);
            quickRetreatView.setVisibility(GONE);
        }else if(state==STATE_PREPARING){
            backButton.setVisibility(VISIBLE);
        } else if (state == STATE_PREPARING_PLAYING) {
            fastForwardView.setVisibility(VISIBLE);
            quickRetreatView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.ag_btn_movie_play);
            replayTextView.setVisibility(GONE);
            fastForwardView.setVisibility(GONE);
            quickRetreatView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_speed) {//修改速度
            // Cycles and wraps: from 6 (2.0x) the next tap gives 0 (0.5x). Starting from the
            // default, taps give 1.25x, 1.5x, 1.75x, 2.0x, 0.5x, 0.75x and then 1.0x again.
            if (speedIndex == 6) {
                speedIndex = 0;
            } else {
                speedIndex++;
            }
            try {
                // speedIndex has already moved before this call. If the media interface throws,
                // the throwable is printed and the label and the stored index keep their old
                // values.
                mediaInterface.setSpeed(speedFromIndex(speedIndex));
                speedView.setText(speedFromIndex(speedIndex) + "X");
                // Writing the index back into objects[0] is what lets onStatePlaying() and
                // setScreenFullscreen() restore this speed.
                jzDataSource.objects[0] = speedIndex;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (v.getId() == R.id.fast_forward) {//快进
            // Jumps 15 000 ms past getCurrentPositionWhenPlaying(), clamped to getDuration(). With 50 000 and 60 000 it
            // seeks to 60 000.
            long duration = getDuration();
            long tempTime = getCurrentPositionWhenPlaying() + 1000 * 15;
            if (duration > tempTime) {
                mediaInterface.seekTo(tempTime);
            } else {
                mediaInterface.seekTo(duration);
            }
        }
        if (v.getId() == R.id.quick_retreat) {//快退
            // Rewinds 15 000 ms, clamped at 0: from 10 000 it seeks to 0, and from 40 000 it seeks
            // to 25 000.
            long tempTime = getCurrentPositionWhenPlaying() - 1000 * 15;
            if (tempTime > 0) {
                mediaInterface.seekTo(tempTime);
            } else {
                mediaInterface.seekTo(0);
            }
        }
    }

    private ProgressListener progressListener;
    public interface ProgressListener {
        void onProgress(long second);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // Integer division drops the remainder, so a position of 61 999 is reported as 61.
        long totalProgress = position / 1000;
        if (progressListener != null) {
            progressListener.onProgress(totalProgress);
        }

    }

    /**
     * 根据index获取播放速度
     */
    private float speedFromIndex(int speedIndex) {
        // An index outside 0 to 6 matches no branch and returns 0.
        float speed = 0;
        if (speedIndex == 0) {
            speed = (float) 0.5;
        } else if (speedIndex == 1) {
            speed = (float) 0.75;
        } else if (speedIndex == 2) {
            speed = (float) 1;
        } else if (speedIndex == 3) {
            speed = (float) 1.25;
        } else if (speedIndex == 4) {
            speed = (float) 1.5;
        } else if (speedIndex == 5) {
            speed = (float) 1.75;
        } else if (speedIndex == 6) {
            speed = (float) 2;
        }
        return speed;

    }


    @Override
    public void showWifiDialog() {
        // isWifi is "" when nothing is stored, "0" after the user cancelled and "1" after they
        // confirmed. Each value picks one branch below, and any other value does nothing.
        mmkv=MMKV.defaultMMKV();
        String isWifi= mmkv.decodeString("isWifi","");
        Timber.d("isWifi:%s",isWifi);
        if ("".equals(isWifi)){
            new ConfirmDialog.ConfirmDialogBuilder(jzvdContext)
                    .setMessage("在流量下观看请点继续，系统同步开启“允许流量下播放视频”，您可在设置中关闭。")
                    .setConfirm("继续观看")
                    .setCancel("取消")
                    .setCancelable(false)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(BaseDialog baseDialog) {
                            // Storing "0" sends the next call to the go-to-settings branch. All
                            // videos are released and the float screen is cleared, so nothing
                            // keeps playing.
                            mmkv.encode("isWifi","0");
                            baseDialog.dismiss();
                            Jzvd.releaseAllVideos();
                            clearFloatScreen();
                        }

                        @Override
                        public void onConfirm(BaseDialog baseDialog) {
                            // Storing "1" makes later calls skip the dialog and start playback
                            // directly.
                            mmkv.encode("isWifi","1");
                            baseDialog.dismiss();
                            // The same flag and branch as the stored "1" case below. In STATE_PAUSE
                            // playback resumes through startButton's click, otherwise through startVideo().
                            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;

                            if (state == STATE_PAUSE) {
                                startButton.performClick();
                            } else {
                                startVideo();
                            }
                        }
                    })
                    .show();
        }else if("0".equals(isWifi)){
            // Confirm opens SettingActivity with the extra flag=WIFI. This method never changes
            // isWifi from "0" itself.
            new ConfirmDialog.ConfirmDialogBuilder(getContext())
                    .setMessage("您已关闭“允许流量下播放视频”，请在设置中开启后观看。")
                    .setConfirm("去设置")
                    .setCancel("取消")
                    .setCancelable(false)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(BaseDialog baseDialog) {
                            baseDialog.dismiss();
                        }

                        @Override
                        public void onConfirm(BaseDialog baseDialog) {
                            Intent intent=new Intent(getContext(), SettingActivity.class);
                            intent.putExtra("flag","WIFI");
                            getContext().startActivity(intent);
                            baseDialog.dismiss();
                        }
                    })
                    .show();
        }else if("1".equals(isWifi)){
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            if (state == STATE_PAUSE) {
                startButton.performClick();
            } else {
                startVideo();
            }
        }
    }


}
