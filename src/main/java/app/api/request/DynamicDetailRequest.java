/*
 * Request for the dynamic-detail path carrying a single id string. setId returns this so the id
 * can be chained onto construction.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 动态详细内容请求类
 */
public final class DynamicDetailRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public DynamicDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findDynamicDetail";
    }
}
