package app.api.request;

import e.m.c.i.c_2;

/**
 * 退出登录
 */
public final class LogoutRequest implements c_2 {
    /**
     * This class has no fields, so every instance is interchangeable.
     */
    @Override
    public String c() {
        return "user/logout";
    }
}
