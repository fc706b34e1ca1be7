/*
 * Carries no fields and only supplies the user/info path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取用户详细信息
 */
public final class UserInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }
}
