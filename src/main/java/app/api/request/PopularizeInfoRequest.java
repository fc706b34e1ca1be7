/*
 * Fetches one record from popularize/getPopularizeInfor by id; setId stores it and returns this
 * for chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class PopularizeInfoRequest implements IRequestApi{

    private String id;

    public String getId() {
        return id;
    }

    public PopularizeInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "popularize/getPopularizeInfor";
    }
}
