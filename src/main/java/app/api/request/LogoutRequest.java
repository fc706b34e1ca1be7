/*
 * Carries no fields, so the request consists only of the user/logout path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 退出登录
 */
public final class LogoutRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "user/logout";
    }
}
