package app.model;

/**
 *  预留，暂时无用
 */
public final class ReservedBean {
}
