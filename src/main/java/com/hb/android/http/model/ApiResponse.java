/*
 * Holds the common reply envelope of code, message and data; with no setters, only deserialization
 * fills it, and data takes the type given for T.
 */
package com.hb.android.http.model;

/**
 * 统一接口数据结构
 */
public class ApiResponse<T> {

    /** 返回码 */
    private int code;
    /** 提示信息 */
    private String message;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
