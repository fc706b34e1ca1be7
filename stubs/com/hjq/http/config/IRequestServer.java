/* Stand-in for the EasyHttp library (not served by any registry): the server every request goes to. */
package com.hjq.http.config;

/**
 * 服务器配置：主机地址和默认的请求体类型
 */
public interface IRequestServer extends IRequestType {

    /**
     * 主机地址，以 "/" 结尾，请求路径直接接在后面
     */
    String getHost();
}
