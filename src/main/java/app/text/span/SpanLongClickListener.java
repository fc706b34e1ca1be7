package app.text.span;

import android.view.View;

/**
 * Span的长按事件监听器
 * */
public interface SpanLongClickListener {

    /**
     * 长按事件
     * */
    boolean onLongClick(View widget);
}
