/*
 * Request object for the version-check path returned by getApi(). It carries one type string, set
 * through a setter that returns this so the call can be chained.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 版本更新类型请求类
 */
public final class AppVersionRequest implements IRequestApi {

    private String type;

    public String getType() {
        return type;
    }

    public AppVersionRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/common/getAppVersionByVersion";
    }
}
