/* Stand-in for the EasyHttp library (not served by any registry): turns a reply into the listener's type, and errors into the message shown. */
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 请求结果处理：在子线程中调用
 */
public interface IRequestHandler {

    /**
     * 把服务器的返回转换成回调需要的类型，失败时抛出异常（交给 {@link #requestFail}）
     */
    Object requestSucceed(Response response, Type type) throws Exception;

    /**
     * 把请求中出现的异常转换成交给 onFail 的异常
     */
    Exception requestFail(Exception e);
}
