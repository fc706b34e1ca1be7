package app.api.request;

import e.m.c.i.c_2;

/**
 * 学习中心 文章
 */
public final class HomeArticleListRequest implements c_2 {

    /**
     * This class has no fields, so every instance is interchangeable.
     */
    @Override
    public String c() {
        return "new/home/study/homeArticleList";
    }
}
