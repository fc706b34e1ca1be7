package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 网络课程分类
 */
public final class OnlineCategoryRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "school/online/onlineCategory";
    }
}
