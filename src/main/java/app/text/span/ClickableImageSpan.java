/*
 * Image span that reports clicks and long clicks with its full source list and its index in that
 * list. draw records the x offset where the image was painted. hitTest combines that offset with
 * the drawable's bounds to test a tapped x coordinate.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import lib.richtext.core.callback.ImageClickListener;
import lib.richtext.core.callback.ImageLongClickListener;

import java.util.List;

/**
 * 图片可点击的Span
 * */
public class ClickableImageSpan extends ImageSpan implements SpanListener {

    /**图片Src的集合*/
    private final List<String> sources;
    /**当前点击的index*/
    private final int index;
    /**Image点击监听器*/
    private final ImageClickListener clickListener;
    /**Image长按监听器*/
    private final ImageLongClickListener longClickListener;

    /**绘制时的X坐标*/
    private float drawX;

    /**
     * Copy
     * */
    public ClickableImageSpan(Drawable drawable, ClickableImageSpan span,
                                  ImageClickListener listener, ImageLongClickListener longClickListener) {
        // Keeps the other span's source, index and list, but takes a new drawable and new
        // listeners.
        super(drawable, span.getSource());
        this.index = span.index;
        this.sources = span.sources;
        this.clickListener = listener;
        this.longClickListener = longClickListener;
    }

    /**
     * 构造方式
     * */
    public ClickableImageSpan(Drawable drawable, List<String> sources, int index,
            ImageClickListener listener, ImageLongClickListener longClickListener) {
        // index must be valid for sources, or get throws. The list is stored by reference, not
        // copied.
        super(drawable, sources.get(index));
        this.sources = sources;
        this.index = index;
        this.clickListener = listener;
        this.longClickListener = longClickListener;
    }

    /**
     * X坐标点是否在Image范围内
     * */
    public boolean hitTest(int x) {
        Drawable d = getDrawable();
        if (d != null) {
            Rect b = d.getBounds();
            // Bounds are shifted by the recorded drawX. For example, bounds 0..100 drawn at x 20
            // accept taps from 20 to 120 inclusive; before any draw, drawX is 0.
            if (x <= b.right + drawX && x >= b.left + drawX){
                return true;
            }
        }
        return false;
    }

    /**
     * 获得当前的Span内容
     *
     * @return Span copy
     * */
    public ClickableImageSpan copy() {
        // The copy has no drawable and no listeners; only sources and index carry over.
        return new ClickableImageSpan(null, sources, index, null, null);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        this.drawX = x;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(sources, index);
        }
    }

    @Override
    public boolean onLongClick(View widget) {
        // Returns false, leaving the long click unhandled, when no listener is set.
        return this.longClickListener != null && this.longClickListener.onLongClick(sources, index);
    }
}
