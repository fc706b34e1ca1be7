package app.model;

/**
 * 空 Model 类。
 */
public class EmptyModel {

}
