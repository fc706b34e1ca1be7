/* Stand-in for the EasyHttp library (not served by any registry): how a POST body is encoded. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * 请求体类型：请求类实现它时优先于 {@link IRequestServer} 的类型
 */
public interface IRequestType {

    BodyType getBodyType();
}
