/*
 * Sends one search term, name, to the search-all path; the setter chains, and the term stays null
 * if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 搜索
 */
public final class SearchAllRequest implements IRequestApi {

    private String name;

    public String getName() {
        return name;
    }

    public SearchAllRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "new/homeSearch/searchAllNew";
    }
}
