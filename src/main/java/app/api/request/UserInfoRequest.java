package app.api.request;

import e.m.c.i.c_2;

/**
 * 获取用户详细信息
 */
public final class UserInfoRequest implements c_2 {

    /**
     * This class has no fields, so every instance is interchangeable.
     */
    @Override
    public String c() {
        return "user/info";
    }
}
