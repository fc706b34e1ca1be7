/* Stand-in for the EasyHttp library (not served by any registry): request methods. */
package com.hjq.http.model;

/**
 * 请求方式
 */
public enum HttpMethod {

    GET,

    POST
}
