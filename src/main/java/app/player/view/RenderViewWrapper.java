package app.player.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * RenderView 包装
 */
public class RenderViewWrapper implements IRenderView {

    /**
     * Every call is forwarded to this object, except b, which is dropped.
     */
    private final IRenderView delegate;

    public RenderViewWrapper(@NonNull IRenderView renderView) {
        this.delegate = renderView;
    }

    @Override
    public Bitmap a() {
        return delegate.a();
    }

    @Override
    public void c(@NonNull xyz.doikki.videoplayer.player.AbstractPlayer player) {
        delegate.c(player);
    }

    @Override
    public void d(int videoWidth, int videoHeight) {
        // A zero or negative dimension is ignored entirely. Neither the size nor the scale type
        // changes.
        if (videoWidth > 0 && videoHeight > 0) {
            delegate.d(videoWidth, videoHeight);
            // For example, 720x1280 gets scale type 5, while 1280x720 or a square video gets 0.
            if (videoHeight > videoWidth) {
                // 视频的宽度小于高度
                delegate.b(5);
            } else {
                // 视频的宽度不小于高度
                delegate.b(0);
            }
        }
    }

    @Override
    public void e(int degree) {
        delegate.e(degree);
    }

    @Override
    public void b(int scaleType) {
        // 忽略外部设置的缩放类型，由 d() 根据视频宽高决定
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
