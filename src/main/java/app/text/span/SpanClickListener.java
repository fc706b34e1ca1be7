package app.text.span;

import android.view.View;

/**
 * Span的点击事件监听器
 * */
public interface SpanClickListener {

    /**
     * 点击事件
     * */
    void onClick(View widget);
}
