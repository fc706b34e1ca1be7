package app.model;

/**
 * 空实体定义
 * */
public final class EmptyModel3 {
}
