/* Stand-in for the RichText library (com.zzhoujay.richtext, not served by any registry): the builder that puts a
   piece of HTML into a TextView (HtmlCompat; <img> pictures loaded with Glide, scaled to the TextView's
   width, the text laid out again when each one arrives). */
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *  富文本配置
 */
public final class RichTextConfig {

    private RichTextConfig() {}

    public static final class RichTextConfigBuild {

        private final String mSource;

        RichTextConfigBuild(String source) {
            mSource = source;
        }

        /**
         * 把富文本显示到 TextView 中
         */
        public RichText into(TextView textView) {
            // The library's builder can also take image click and long-click callbacks. This stub
            // takes neither, so a tap on a picture is never reported.
            textView.setText(HtmlCompat.fromHtml(mSource != null ? mSource : "", HtmlCompat.FROM_HTML_MODE_LEGACY,
                    source -> loadImage(textView, source), null));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }

        private static Drawable loadImage(TextView textView, String source) {
            ImageHolder holder = new ImageHolder();
            Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > 0 && height > 0) {
                        // 图片按 TextView 的宽度等比缩放
                        height = (int) ((long) height * maxWidth / width);
                        width = maxWidth;
                    }
                    holder.setDrawable(resource, width, height);
                    // 重新设置文本，让图片占位的大小生效
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    holder.setDrawable(null, 0, 0);
                }
            });
            return holder;
        }
    }

    /**
     * 图片占位，图片加载完成后画出图片
     */
    private static final class ImageHolder extends Drawable {

        private Drawable mDrawable;

        void setDrawable(Drawable drawable, int width, int height) {
            mDrawable = drawable;
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
            }
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
