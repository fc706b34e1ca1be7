/*
 * The control layer of the short-video player. It hides its cover image once the video plays and
 * toggles play or pause when tapped. The player hands over its ControlWrapper through attach, and
 * the tap handler set in onFinishInflate uses it. onPlayStateChanged shows the cover only when the
 * state is idle and hides it only when the state is playing. The other component callbacks are
 * left empty.
 */
package com.hb.android.widget.tiktop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.android.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短视频页面的控制层：封面图（iv_thumb）在开始播放后隐藏，点击切换播放/暂停。
 * The page's own views (title, like, collect, share, link) are children of this layout in
 * item_tik_tok, so the adapter finds them through this view.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView thumb;
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so the cover is looked up here; a
        // layout without iv_thumb leaves thumb null and play state changes are then ignored.
        thumb = findViewById(R.id.iv_thumb);
        // 点击切换播放/暂停
        setOnClickListener(v -> {
            // A tap that comes before attach has supplied the wrapper does nothing.
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component's view is this layout itself, with its children included.
        return this;
    }

    /**
     * Left empty: visibility, player mode, progress and lock changes do not affect this layer,
     * only play state does.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (thumb == null) {
            return;
        }
        // All other states, such as preparing or paused, leave the cover as it is, so a pause does
        // not bring the cover back.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
