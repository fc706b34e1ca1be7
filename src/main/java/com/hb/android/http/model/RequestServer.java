/*
 * Supplies the base address and the default body encoding for every request sent through the HTTP
 * library.
 */
package com.hb.android.http.model;

import com.hb.android.config.ApiConfig;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 服务器配置
 */
public final class RequestServer implements IRequestServer {

    /**
     * 接口地址：请求路径不以 "/" 开头，所以主机地址以 "/" 结尾
     */
    @Override
    public String getHost() {
        return ApiConfig.getHostUrl() + "/";
    }

    /**
     * POST 参数默认以 JSON 提交；上传文件的请求自己声明为表单
     */
    @Override
    public BodyType getBodyType() {
        // Requests that declare their own body type, such as UpdateImageApi's form upload,
        // override this.
        return BodyType.JSON;
    }
}
