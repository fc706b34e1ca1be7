package com.hb.android.http.model;

/**
 * 统一接口数据结构
 */
public class HttpData<T> {

    /** 提示信息 */
    private String message;
    /** 数据 */
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
