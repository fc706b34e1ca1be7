/* Stand-in for the EasyHttp library (not served by any registry): a request object names its path; its fields are the parameters. */
package com.hjq.http.config;

/**
 * 请求接口：每个请求类给出它在服务器上的路径（不带主机）
 */
public interface IRequestApi {

    /**
     * 请求路径，接在 {@link IRequestServer#getHost()} 之后
     */
    String getApi();
}
