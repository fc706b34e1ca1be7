package app.model;

/**
 * 空占位类
 */
public final class EmptyPlaceholder {
}
