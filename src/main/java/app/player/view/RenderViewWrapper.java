/*
 * Wraps a player render view and forwards screenshots, player attachment, rotation, view lookup
 * and release to it unchanged. Only sizing behaves differently: setVideoSize passes positive sizes
 * on and then chooses the scale type itself.
 */
package app.player.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * RenderView 包装
 */
public class RenderViewWrapper implements IRenderView {

    /**
     * Every call is forwarded to this object, except setScaleType, which is dropped.
     */
    private final IRenderView delegate;

    /**
     * getView returns the delegate's view, so the wrapped view is what goes into the layout, not
     * this object.
     */
    public RenderViewWrapper(@NonNull IRenderView renderView) {
        this.delegate = renderView;
    }

    @Override
    public Bitmap doScreenShot() {
        return delegate.doScreenShot();
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        delegate.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative dimension drops the whole call, so the delegate keeps its previous
        // size and scale type.
        if (videoWidth > 0 && videoHeight > 0) {
            delegate.setVideoSize(videoWidth, videoHeight);
            // For example, 720x1280 gets SCREEN_SCALE_CENTER_CROP, while 1280x720 or a square
            // video gets SCREEN_SCALE_DEFAULT.
            if (videoHeight > videoWidth) {
                // 视频的宽度小于高度
                delegate.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            } else {
                // 视频的宽度不小于高度
                delegate.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
            }
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        delegate.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        // 忽略外部设置的缩放类型，由 setVideoSize() 根据视频宽高决定
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void release() {
        delegate.release();
    }
}
