package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no fields, so the path returned by c() is constant.
 */
public final class HomeInfoListRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/study/homeInfoList";
    }
}
