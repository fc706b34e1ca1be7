package app.text.span;

/**
 * 激活文本的监听事件
 * */
public interface SpanListener extends SpanClickListener, SpanLongClickListener {
}
