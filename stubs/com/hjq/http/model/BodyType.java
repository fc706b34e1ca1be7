/* Stand-in for the EasyHttp library (not served by any registry): encodings of a request body. */
package com.hjq.http.model;

/**
 * 请求体类型
 */
public enum BodyType {

    /** 表单（有 File 参数时为 multipart 表单） */
    FORM,

    /** JSON 对象 */
    JSON
}
