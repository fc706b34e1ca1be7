package app.model;

/**
 * 空Model
 */
public final class NoOpBean {
}
