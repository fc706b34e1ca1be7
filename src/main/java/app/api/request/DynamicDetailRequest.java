package app.api.request;

import e.m.c.i.c_2;

/**
 * desc   : 动态详细内容请求类
 */
public final class DynamicDetailRequest implements c_2 {

    /**
     * id is stored as given, with no null or empty check here.
     */
    private String id;

    public String getId() {
        return id;
    }

    public DynamicDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/findDynamicDetail";
    }
}
