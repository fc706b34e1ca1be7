/*
 * Carries no fields, so the request consists only of the homeArticleList path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 学习中心 文章
 */
public final class HomeArticleListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "new/home/study/homeArticleList";
    }
}
