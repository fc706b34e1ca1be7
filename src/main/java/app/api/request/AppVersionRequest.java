package app.api.request;

import e.m.c.i.c_2;

/**
 * desc   : 版本更新类型请求类
 */
public final class AppVersionRequest implements c_2 {

    /**
     * type is stored as given, and no allowed values are checked here.
     */
    private String type;

    public String getType() {
        return type;
    }

    public AppVersionRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "new/common/getAppVersionByVersion";
    }
}
