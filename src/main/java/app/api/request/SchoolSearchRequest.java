/*
 * Search by a single name string set through a chained setter; getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SchoolSearchRequest implements IRequestApi {

    private String name;

    public String getName() {
        return name;
    }

    public SchoolSearchRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "school/search/search";
    }
}
